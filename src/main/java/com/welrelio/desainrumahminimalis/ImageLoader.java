package com.welrelio.desainrumahminimalis;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes images from the assets off the main thread and keeps the drawables in a memory cache
 * that the whole app shares, keyed by asset path.
 */
public final class ImageLoader {

	/**
	 * Holds up to an eighth of the heap, counted in bitmap bytes.
	 */
	private static final LruCache<String, BitmapDrawable> s_cache =
			new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String path, BitmapDrawable drawable) {
			Bitmap bitmap = drawable.getBitmap();
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	};

	private static final ExecutorService s_executor = Executors.newSingleThreadExecutor();

	private final Resources resources;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private ImageLoader(Context context) {
		resources = context.getResources();
	}

	public static ImageLoader from(Context context) {
		return new ImageLoader(context);
	}

	/**
	 * Returns the cached drawable at once. Otherwise returns null, decodes the asset on the
	 * loader's thread and hands the drawable to the callback on the main thread. An asset that
	 * cannot be read or decoded never reaches the callback.
	 */
	public BitmapDrawable load(final String path, final ImageLoadCallback callback) {
		BitmapDrawable drawable = s_cache.get(path);
		if (drawable == null) {
			s_executor.execute(new Runnable() {
				public void run() {
					final BitmapDrawable loaded = decode(path);
					if (loaded != null) {
						s_cache.put(path, loaded);
						mainHandler.post(new Runnable() {
							public void run() {
								callback.imageLoaded(loaded);
							}
						});
					}
				}
			});
		}
		return drawable;
	}

	private BitmapDrawable decode(String path) {
		BitmapDrawable result = null;
		try {
			InputStream is = resources.getAssets().open(path);
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				if (bitmap != null) {
					result = new BitmapDrawable(resources, bitmap);
				}
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}

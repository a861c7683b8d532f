/*
 * Base for views that are inflated into a parent and may later slide away. show inflates the
 * subclass layout when isEnabled allows, lets fillView populate it and adds it to the parent; for
 * UP or DOWN it schedules a 500 ms translate to start 20 seconds later, if ScreenUtils permits
 * animation. The onPrepare, onRelease and onDismiss hooks are empty for subclasses to override.
 */
package com.welrelio.desainrumahminimalis;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract 
class SlideInPresenter {
   
  ViewHost viewHost;
     boolean visible = false;
	private boolean pending = false;
	protected abstract boolean isEnabled();
	 public boolean show(Activity activity, ViewGroup parent, SlideDirection direction) {
		if (activity == null || parent == null)
			return false;
		boolean result = false;
		LayoutInflater inflater = activity.getLayoutInflater();
		int hostLayoutId = getLayoutId();
		View view = null;
		if (isEnabled() && inflater != null) {
			view = inflater.inflate(hostLayoutId, null);
			if (view != null) {
				// The result of fillView is ignored, and the view is added even if filling reports
				// failure.
				fillView(activity, view);
			}
		}
		if (view != null)
		{
			parent.addView(view);

			// after 20 seconds the view slides out of sight in the given direction
			switch (direction)
			{
			case UP:
				if (ScreenUtils.canAnimate(activity))
				{
					Handler h = new Handler();
					// The animation moves the view by minus one of its own heights, ending it
					// exactly above its starting place.
					TranslateAnimation a = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
							TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
					a.setDuration(500);
					a.setInterpolator(new AccelerateInterpolator(1.0f));
					a.setAnimationListener(new SlideAnimationListener(view));
					// new Handler() binds to the calling thread's looper, so the animation starter
					// runs on that thread after 20000 ms.
					h.postDelayed(new AnimationStarter(view, a), 20000);
				}
				break;
			case DOWN:
				if (ScreenUtils.canAnimate(activity))
				{
					Handler h = new Handler();
					TranslateAnimation a = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
							TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
					a.setDuration(500);
					a.setInterpolator(new AccelerateInterpolator(1.0f));
					a.setAnimationListener(new SlideAnimationListener(view));
					h.postDelayed(new AnimationStarter(view, a), 20000);
					// DOWN returns here; every other path with an added view reaches result =
					// true, so the return value is true exactly when a view was added.
					return true;
				}
				break;
			default:
				break;

			}
			result = true;
		}

		return result;
	}

    protected abstract int getLayoutId();

    protected abstract boolean fillView(Activity activity, View view);

    protected void onPrepare(Activity activity) {

    }

    protected void onRelease(Activity activity) {

    }

    protected void onDismiss(Activity activity) {

    }
}

/*
 * Derives two-finger gesture measurements from a pair of MotionEvents: the previous one held in
 * prevEvent and the one passed to updateStates. updateStates records both span vectors from
 * pointer 0 to pointer 1, the focus midpoint, the time gap and the summed pressures. The span
 * lengths are computed lazily by the getters. reset recycles the held events and clears the
 * gesture flags.
 */
package com.welrelio.desainrumahminimalis;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector  {
	
	Context context;
	 ScaleGestureListener listener;
	 float edgeSlop;
	private float prevSpan;
	 float prevSpanSlope;
	private float currentSpan;
	 boolean invalidGesture;
	 float focusX;
	 float focusY;
	 boolean inProgress;
	 MotionEvent prevEvent;
	 float lastFocusX;
	 float lastFocusY;
	 long timeDelta;
	private float spanVectorX;
	private float prevSpanVectorX;
	private float spanVectorY;
	private float prevSpanVectorY;
	 float pressure;
	 float prevPressure;
	private MotionEvent lastEvent;
	
	public TwoFingerGestureDetector(Context c, ScaleGestureListener l)
	{
		ViewConfiguration v = ViewConfiguration.get(c);
		context = c;
		listener = l;
		// The edge slop is read once, in pixels scaled for this display.
		edgeSlop = v.getScaledEdgeSlop();
	}
	
	 // The second pointer's screen position: its position in the view plus the view's screen offset.
	 static float getSecondPointerRawX(MotionEvent e) {
	        return e.getRawX() - e.getX() + e.getX(1);
	    }

	    static float getSecondPointerRawY(MotionEvent e) {
	        // Example: rawY 500, getY 120 and getY(1) 260 give 640, the second pointer's screen y.
	        return e.getRawY() - e.getY() + e.getY(1);
	    }
	
	 final void reset() {
	        // Each copy is recycled and its field is nulled, so a second reset does not recycle it
	        // again.
	        if (prevEvent != null) {
	            prevEvent.recycle();
	            prevEvent = null;
	        }
	        if (lastEvent != null) {
	            lastEvent.recycle();
	            lastEvent = null;
	        }
	        invalidGesture = false;
	        inProgress = false;
	    }
	 
	 public final float getCurrentSpan() {
	        // The value -1 marks the span as not yet computed since the last updateStates; for
	        // example, a span vector of (3, 4) gives 5.
	        if (currentSpan == -1) {
	            float spanX = spanVectorX;
	            float spanY = spanVectorY;
	            currentSpan = (float) Math.sqrt(spanX*spanX + spanY*spanY);
	        }
	        return currentSpan;
	    }
	 
	 public final float getPrevSpan() {
	        if (prevSpan == -1) {
	            float spanX = prevSpanVectorX;
	            float spanY = prevSpanVectorY;
	            prevSpan = (float) Math.sqrt(spanX*spanX + spanY*spanY);
	        }
	        return prevSpan;
	    }
	 
	 final void updateStates(MotionEvent event) {

	        if (lastEvent != null)
	            lastEvent.recycle();
	        lastEvent = MotionEvent.obtain(event);

	        currentSpan = -1;
	        prevSpan = -1;
	        prevSpanSlope = -1;
	        // prevEvent must already be set, and both events need at least two pointers, since
	        // indices 0 and 1 are read from each.
	        final MotionEvent prev = prevEvent;

	        final float px0 = prev.getX(0);
	        final float py0 = prev.getY(0);
	        final float px1 = prev.getX(1);
	        final float py1 = prev.getY(1);
	        final float cx0 = event.getX(0);
	        final float cy0 = event.getY(0);
	        final float cx1 = event.getX(1);
	        final float cy1 = event.getY(1);

	        final float pvx = px1 - px0;
	        final float pvy = py1 - py0;
	        final float cvx = cx1 - cx0;
	        final float cvy = cy1 - cy0;
	        prevSpanVectorX = pvx;
	        prevSpanVectorY = pvy;
	        spanVectorX = cvx;
	        spanVectorY = cvy;

	        // The focus is the midpoint of the two current pointers: with x0 100 and x1 200, cvx
	        // is 100 and focusX is 150.
	        focusX
	                = cvx * 0.5f + cx0;
	        focusY
	                = cvy * 0.5f + cy0;
	        // The gap between the two events is in milliseconds, and each pressure value sums both
	        // pointers' readings.
	        timeDelta = event.getEventTime() - prev.getEventTime();
	        pressure = event.getPressure(0) + event.getPressure(1);

	        prevPressure = prev.getPressure(0) + prev.getPressure(1);
	    }
	
	
	
	
}

/*
 * Default ScaleGestureListener; onScale ignores the detector and always returns true.
 */
package com.welrelio.desainrumahminimalis;

public class SimpleScaleGestureListener implements ScaleGestureListener {
    public boolean onScale(TwoFingerGestureDetector detector) {
        return true;
    }
}

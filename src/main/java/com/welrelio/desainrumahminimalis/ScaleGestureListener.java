/*
 * Callback receiving scale updates from a TwoFingerGestureDetector, which exposes span getters.
 */
package com.welrelio.desainrumahminimalis;

public interface ScaleGestureListener {

    public boolean onScale(TwoFingerGestureDetector detector);

}

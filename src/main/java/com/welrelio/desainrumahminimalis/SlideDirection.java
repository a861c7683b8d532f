package com.welrelio.desainrumahminimalis;

/**
 * Where a SlideInPresenter's view slides out of sight.
 */
public enum SlideDirection {
	UP,
	DOWN
}

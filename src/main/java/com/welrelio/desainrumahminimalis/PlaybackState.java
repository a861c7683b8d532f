/*
 * Playback lifecycle values; nothing shown here enforces transitions between them.
 */
package com.welrelio.desainrumahminimalis;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}

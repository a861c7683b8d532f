package com.welrelio.desainrumahminimalis;

/**
 * The type of SlideInPresenter's viewHost field, which nothing sets or reads.
 */
interface ViewHost {
}

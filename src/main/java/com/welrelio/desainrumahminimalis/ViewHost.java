package com.welrelio.desainrumahminimalis;

/**
 * The type of SlideInPresenter's ViewHost field, which nothing sets or reads.
 */
interface ViewHost {
}

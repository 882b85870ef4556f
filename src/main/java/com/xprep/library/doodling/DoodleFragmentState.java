package com.xprep.library.doodling;

/**
 * What a doodle page is doing: showing its image, taking strokes, or taking text.
 */
public enum DoodleFragmentState {
    /**
     * The only state in which DoodleActivity lets the pager swipe.
     */
    STATE_IDLE,
    STATE_DRAW,
    STATE_TEXT
}

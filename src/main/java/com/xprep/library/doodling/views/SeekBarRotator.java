package com.xprep.library.doodling.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the text size seek bar beside the page; shown only while text is entered.
 */
public class SeekBarRotator extends FrameLayout {

    /**
     * Constructor used when a layout inflates this view; the XML attributes go straight to
     * FrameLayout.
     */
    public SeekBarRotator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

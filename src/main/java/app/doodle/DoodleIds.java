/*
 * Collects the view ids of the doodle layouts as constants, each copied from the matching R.id
 * value. Code that finds views through these fields gets exactly the ids the layouts declare. If
 * an id is removed from the layouts, its field here stops the class compiling, so this list must
 * follow the layouts.
 */
package app.doodle;

/**
 * View ids of the doodle layouts, as the bindings look them up.
 */
public final class DoodleIds {

    public static final int canvas = R.id.canvas;
    public static final int etText = R.id.etText;
    public static final int rvColors = R.id.rvColors;
    public static final int seekBarRotator = R.id.seekBarRotator;
    public static final int textSizeSeekBar = R.id.textSizeSeekBar;

    public static final int fabSend = R.id.fabSend;
    public static final int ivCrop = R.id.ivCrop;
    public static final int ivDelete = R.id.ivDelete;
    public static final int ivDraw = R.id.ivDraw;
    public static final int ivRedo = R.id.ivRedo;
    public static final int ivText = R.id.ivText;
    public static final int ivUndo = R.id.ivUndo;
    public static final int llDrawPalette = R.id.llDrawPalette;
    public static final int llMainPalette = R.id.llMainPalette;
    public static final int llTextPalette = R.id.llTextPalette;
    public static final int rvSelectedFiles = R.id.rvSelectedFiles;
    public static final int toolbar = R.id.toolbar;
    public static final int tvDrawDone = R.id.tvDrawDone;
    public static final int tvTextDone = R.id.tvTextDone;
    public static final int viewPager = R.id.viewPager;
}

package app.doodle;

/**
 * Layout ids of the doodle screens, as the bindings inflate them.
 */
public final class LayoutIds {

    /**
     * Copies R.layout.activity_doodle; removing that layout fails compilation here.
     */
    public static final int activity_doodle = R.layout.activity_doodle;
    public static final int fragment_doodle = R.layout.fragment_doodle;
}

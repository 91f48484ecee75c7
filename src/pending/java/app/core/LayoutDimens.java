/*
 * Layout constants fixed once in a static initializer: a bar height of 64, text sizes from 13 to
 * 19, and an elevation taken from BaseDimens.
 */
package app.core;

public abstract class LayoutDimens {
    public static final float BAR_HEIGHT;
    public static final int TITLE_SIZE;
    public static final int BODY_SIZE;
    public static final int SUBTITLE_SIZE;
    public static final float DEFAULT_ELEVATION;
    public static final int HEADLINE_SIZE;

    static {
        float baseUnit = BaseDimens.BASE_UNIT;
        BAR_HEIGHT = (float) 64.0;
        TITLE_SIZE = 18;
        BODY_SIZE = 13;
        SUBTITLE_SIZE = 18;
        // Elevation is copied from BaseDimens when the class initializes, so it carries that
        // class's value.
        DEFAULT_ELEVATION = BaseDimens.ELEVATION;
        HEADLINE_SIZE = 19;
    }
}

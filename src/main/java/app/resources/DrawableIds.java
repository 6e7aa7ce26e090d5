/*
 * Holds four integer ids for drawable resources, assigned once when the class initializes.
 */
package app.resources;

/** Drawable resource ids. */
public final class DrawableIds {

    public static final int drawableFirst;
    public static final int drawableFourth;
    public static final int drawableSecond;
    public static final int drawableThird;

    static {
        // Values are consecutive, first through fourth, each one above the last.
        drawableFirst = 2130837553;
        drawableSecond = 2130837554;
        drawableThird = 2130837555;
        drawableFourth = 2130837556;
    }
}

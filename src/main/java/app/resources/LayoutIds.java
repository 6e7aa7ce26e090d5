/*
 * Holds three integer ids for layout resources, assigned once at class initialization.
 */
package app.resources;

/** Layout resource ids. */
public final class LayoutIds {

    public static final int layoutFirst;
    public static final int layoutSecond;
    public static final int layoutThird;

    static {
        // Unlike the drawable ids, these values are not consecutive.
        layoutFirst = 2131492866;
        layoutSecond = 2131492933;
        layoutThird = 2131492950;
    }
}

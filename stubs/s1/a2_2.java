/*
 * Holds only the URI, as a String.
 */
package s1;

/** Stand-in for the player library's MediaItem (minified name, not served here): its URI. */
public final class a2_2 {

    public final String uri;

    private a2_2(String uri) {
        this.uri = uri;
    }

    /** The media item for a URI. */
    public static a2_2 f(String uri) {
        return new a2_2(uri);
    }
}

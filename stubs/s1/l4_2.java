/*
 * Unlike the library's, it keeps the given list uncopied and never checks that array lengths
 * match.
 */
package s1;

import java.util.List;

/** Stand-in for the player library's Tracks (minified name, not served here): its track groups. */
public final class l4_2 {

    private final List<a_2> groups;

    public l4_2(List<a_2> groups) {
        this.groups = groups;
    }

    /** The track groups. */
    public List<a_2> c() {
        return groups;
    }

    /** A track group: each track's format and whether it is supported. */
    public static final class a_2 {

        /** The number of tracks. */
        public final int f;
        private final s1_2[] formats;
        private final boolean[] supported;

        public a_2(s1_2[] formats, boolean[] supported) {
            this.f = formats.length;
            this.formats = formats;
            this.supported = supported;
        }

        /** Whether track i is supported. */
        public boolean j(int i) {
            return supported[i];
        }

        /** The format of track i. */
        public s1_2 d(int i) {
            return formats[i];
        }
    }
}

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

    /** A track group: its type, and each track's format and whether it is supported and selected. */
    public static final class a_2 {

        /** The number of tracks. */
        public final int f;
        private final int type;
        private final s1_2[] formats;
        private final boolean[] supported;
        private final boolean[] selected;

        public a_2(int type, s1_2[] formats, boolean[] supported, boolean[] selected) {
            this.f = formats.length;
            this.type = type;
            this.formats = formats;
            this.supported = supported;
            this.selected = selected;
        }

        /** The track type. */
        public int e() {
            return type;
        }

        /** Whether any track is selected. */
        public boolean g() {
            return any(selected);
        }

        /** Whether any track is supported. */
        public boolean h() {
            return any(supported);
        }

        /** Whether track i is selected. */
        public boolean k(int i) {
            return selected[i];
        }

        /** Whether track i is supported. */
        public boolean j(int i) {
            return supported[i];
        }

        /** The format of track i. */
        public s1_2 d(int i) {
            return formats[i];
        }

        private static boolean any(boolean[] flags) {
            for (boolean flag : flags) {
                if (flag) {
                    return true;
                }
            }
            return false;
        }
    }
}

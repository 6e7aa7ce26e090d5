/*
 * Holds no settings, so its builder changes nothing.
 */
package p3;

/** Stand-in for the player library's TrackSelectionParameters (minified name, not served here). */
public class z_2 {

    /** A builder from these parameters. */
    public Builder B() {
        return new Builder();
    }

    public static final class Builder {

        /** Builds the parameters. */
        public z_2 A() {
            return new z_2();
        }
    }
}

package s1;

/** Stand-in for the player library's PlaybackException (minified name, not served here). */
public final class r_2 {
}

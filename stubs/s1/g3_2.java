package s1;

/** Stand-in for the player library's PlaybackParameters (minified name, not served here). */
public final class g3_2 {
}

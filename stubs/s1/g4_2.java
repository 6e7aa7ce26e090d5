package s1;

/** Stand-in for the player library's Timeline (minified name, not served here). */
public final class g4_2 {
}

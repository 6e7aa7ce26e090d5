package s1;

/** Stand-in for the player library's AudioAttributes (minified name, not served here). */
public final class f2_2 {
}

package t3;

/** Stand-in for the player library's VideoSize (minified name, not served here). */
public final class e0_2 {
}

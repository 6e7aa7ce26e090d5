package f3;

/** Stand-in for the player library's metadata type (minified name, not served here). */
public final class f_2 {
}

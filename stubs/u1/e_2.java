package u1;

/** Stand-in for the player library's CueGroup (minified name, not served here). */
public final class e_2 {
}

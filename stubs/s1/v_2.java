package s1;

/** Stand-in for the player library's ExoPlayer interface (minified name, not served here). */
public interface v_2 extends h3_2 {
}

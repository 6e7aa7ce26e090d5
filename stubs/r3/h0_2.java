package r3;

/** Stand-in for the player library's DataSource.Factory (minified name, not served here). */
public interface h0_2 {
}

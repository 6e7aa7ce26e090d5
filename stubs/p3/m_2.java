package p3;

/** Stand-in for the player library's DefaultTrackSelector (minified name, not served here). */
public class m_2 {
}

/*
 * Unlike the library's, these fields are writable.
 */
package s1;

/** Stand-in for the player library's Format (minified name, not served here): the fields this app logs. */
public final class s1_2 {
    public String m;
    public String n;
    public int g;
    public int h;
    public int w;
    public int v;
    public float p;
}

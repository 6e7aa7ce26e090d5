/*
 * Only a cause; no error code.
 */
package s1;

/** Stand-in for the player library's player error (minified name, not served here). */
public class d3 extends Exception {

    public d3(Throwable cause) {
        super(cause);
    }
}

package r3;

import android.content.Context;

/** Stand-in for the player library's DefaultDataSourceFactory (minified name, not served here). */
public class u_2 implements h0_2 {

    public u_2(Context context, String userAgent) {
    }
}

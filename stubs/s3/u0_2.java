package s3;

import android.content.Context;
import android.os.Build;

/** Stand-in for the player library's Util (minified name, not served here): the user agent. */
public final class u0_2 {

    /** The user agent: the name and the Android release. */
    public static String n0(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}

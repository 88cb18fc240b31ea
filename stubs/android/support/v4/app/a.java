// Stand-in for the support library's ActivityCompat, under the shortened name the app calls;
// hands on to the framework.
package android.support.v4.app;

import android.app.Activity;

public class a {

    /** Asks for the given permissions. */
    public static void g(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

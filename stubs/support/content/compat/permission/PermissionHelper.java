// Stand-in for the support library's permission check; hands on to the framework's Context.
package support.content.compat.permission;

import android.content.Context;
import android.os.Process;

public class PermissionHelper {

    /** PackageManager.PERMISSION_GRANTED when this process holds the permission, else DENIED. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}

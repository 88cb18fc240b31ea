/*
 * Tests the manifest-registered receiver for newly installed packages. For another app that the
 * package manager knows, it should show a long, vertically centred toast with a custom image view.
 * For this app's own package, or for a package that is not installed, it should show nothing.
 */
package zentalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.zentalio.cleanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Plays the system's part: delivers PACKAGE_ADDED to the receivers the manifest registers. */
    private void packageAdded(String packageName) {
        // The package name travels as the data of a package: URI, the form the system uses for
        // PACKAGE_ADDED.
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
            receiver.onReceive(app, intent);
        }
    }

    @Test
    public void anotherInstalledAppGetsTheToast() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Registering the package lets the receiver find it through the package manager; the test
        // for missing packages leaves this step out.
        shadowOf(app.getPackageManager()).installPackage(info);
        packageAdded("com.example.game");

        Toast toast = ShadowToast.getLatestToast();
        // The toast carries a custom view whose root has the id image, and it is placed with a y
        // offset of 120.
        assertEquals(R.id.image, toast.getView().getId());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(Gravity.CENTER_VERTICAL, toast.getGravity());
        assertEquals(120, toast.getYOffset());
    }

    @Test
    public void ownOrMissingPackagesGetNoToast() {
        packageAdded("com.zentalio.cleanup");
        packageAdded("com.example.gone");
        assertNull(ShadowToast.getLatestToast());
    }
}

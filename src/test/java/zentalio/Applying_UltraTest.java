/*
 * Drives Applying_Ultra on Robolectric's paused main looper. Its arc progress lights five labelled
 * steps. When it may write system settings, it then switches brightness to manual at level 20,
 * turns off master sync and Bluetooth, opens the black screen and finishes. Without write access
 * it asks for it with request code 1, and applies only once a later result arrives with access
 * granted. Each test starts from automatic brightness at 200, sync on and Bluetooth on, so every
 * change shows.
 */
package zentalio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalio.cleanup.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class Applying_UltraTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    @Before
    public void setUp() {
        // These are the opposite of the applied values, so assertSaverApplied(false) proves that
        // nothing was written.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 200);
        ContentResolver.setMasterSyncAutomatically(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private void allowWriteSettings(boolean allowed) {
        // Write access comes from the WRITE_SETTINGS app op for this uid and package: MODE_ERRORED
        // denies it and MODE_ALLOWED grants it.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * A step counts as lit when its label is white; the assertion inside demands that its icon
     * agrees, showing circle_white exactly when the label is white.
     */
    private boolean lit(Activity activity, int label, int icon) {
        boolean white = ((TextView) activity.findViewById(label)).getCurrentTextColor() == Color.WHITE;
        int image = shadowOf(((ImageView) activity.findViewById(icon)).getDrawable()).getCreatedFromResId();
        assertEquals(white, image == R.drawable.circle_white);
        return white;
    }

    private void assertSaverApplied(boolean applied) {
        // Each read uses a -1 default, so a missing setting fails instead of matching.
        assertEquals(applied ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(applied ? 20 : 200, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(!applied, ContentResolver.getMasterSyncAutomatically());
    }

    private void assertStartedBlackScreen(ShadowActivity activity) {
        Intent started = activity.getNextStartedActivity();
        assertEquals(BatterySaver_Black.class.getName(), started.getComponent().getClassName());
        // Builds the started screen from the very intent it was sent, then checks that the first
        // child of its content frame has a black ColorDrawable background.
        View root = ((ViewGroup) Robolectric.buildActivity(BatterySaver_Black.class, started).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.BLACK, ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    public void progressLightsTheStepsThenAppliesTheSaverMode() {
        allowWriteSettings(true);
        Activity activity = Robolectric.setupActivity(Applying_Ultra.class);
        TextView completion = (TextView) activity.findViewById(R.id.completion);
        // At 900 ms nothing shows yet: no percent, no lit step and no settings written.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals("", completion.getText().toString());
        assertFalse(lit(activity, R.id.ist, R.id.istpic));
        assertSaverApplied(false);

        // Robolectric runs each frame of the arc's move through, so every step is passed here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("100%", completion.getText().toString());
        assertTrue(lit(activity, R.id.ist, R.id.istpic) && lit(activity, R.id.sec, R.id.secpic) && lit(activity, R.id.thi, R.id.thipic)
                && lit(activity, R.id.fou, R.id.foupic) && lit(activity, R.id.fif, R.id.fifthpic));
        assertSaverApplied(true);
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertStartedBlackScreen(shadowOf(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutBluetoothTheSaverModeIsStillApplied() {
        allowWriteSettings(true);
        // Reports no Bluetooth hardware; the settings must still be written and the black screen
        // opened.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        Activity activity = Robolectric.setupActivity(Applying_Ultra.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSaverApplied(true);
        assertStartedBlackScreen(shadowOf(activity));
    }

    @Test
    public void withoutWriteAccessItAsksForItAndAppliesOnReturn() {
        allowWriteSettings(false);
        // Keeps the controller so the test can pause and resume the activity around each result.
        ActivityController<Applying_Ultra> controller = Robolectric.buildActivity(Applying_Ultra.class).setup();
        Activity activity = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
        // The request targets this app's own package through a package: URI.
        assertEquals("package:com.zentalio.cleanup", request.intent.getDataString());
        assertEquals(1, request.requestCode);
        assertSaverApplied(false);
        // Bluetooth is already off although the settings were not written, so turning it off does
        // not wait for write access.
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(activity.isFinishing());

        // The user comes back from the settings screen without granting access.
        shadowOf(activity).clearNextStartedActivities();
        // Pausing before the result and resuming after follows the order Android uses when an
        // activity returns, so the code under test sees the result in whichever of these callbacks
        // it reacts.
        controller.pause();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        controller.resume();
        assertSaverApplied(false);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Granting access first makes this second, successful result the one that applies the
        // saver mode.
        allowWriteSettings(true);
        controller.pause();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        assertSaverApplied(true);
        assertStartedBlackScreen(shadowOf(activity));
    }
}

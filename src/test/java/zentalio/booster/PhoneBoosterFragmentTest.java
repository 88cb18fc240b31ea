/*
 * Tests the booster page opened through MainActivity, with the shadow ActivityManager reporting
 * 1536 MB free. On open, the page shows a random RAM percent, counts the free memory up to 1536
 * MB, and shows total RAM and a process count. A tap kills other apps' background processes,
 * lowers the free value by 30 to 129 MB, stores it with booster "0" and sets an alarm about 100
 * seconds out. The stored flag gives the optimized state on open and a toast on a second tap; the
 * alarm sets it back to "1".
 */
package zentalio.booster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import zentalio.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PhoneBoosterFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("techapps85", Context.MODE_PRIVATE);
    private final ActivityManager activityManager = context.getSystemService(ActivityManager.class);
    private Activity activity;

    @Before
    public void setUp() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 1536 × 1048576 bytes is exactly 1536 MB, the figure the count is expected to end on.
        memoryInfo.availMem = 1536L * 1048576L;
        shadowOf(activityManager).setMemoryInfo(memoryInfo);
    }

    private void open() throws InterruptedException {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle(6000);
    }

    /** Drives the main looper, running what the page's timer threads post to it before and after. */
    private void idle(long millis) throws InterruptedException {
        // The sleeps give the page's timer threads real time to post to the looper, since idleFor
        // moves only the looper's simulated clock.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int buttonImage() {
        return shadowOf(((ImageView) activity.findViewById(R.id.optbutton)).getDrawable()).getCreatedFromResId();
    }

    private void tap() {
        activity.findViewById(R.id.optbutton).performClick();
    }

    @Test
    public void scansOnOpenAndOptimizesOnTap() throws InterruptedException {
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("SMART CLEANER", MainActivity.titleText.getText().toString());
        // Read right after setup, before any looper time passes.
        int percent = Integer.parseInt(text(R.id.ramperct).replace("%", ""));
        assertTrue(percent >= 40 && percent <= 99);
        idle(100);
        // After 100 ms the count is under way: a whole number of MB with no leading zero and no
        // space before the unit.
        assertTrue(text(R.id.centree), text(R.id.centree).matches("[1-9]\\d*MB"));
        idle(6000);
        assertEquals("1536 MB", text(R.id.centree));
        assertTrue(text(R.id.totalram), text(R.id.totalram).matches("[\\d.]+ GB"));
        // Both labels should show the same total RAM text.
        assertEquals(text(R.id.totalram), text(R.id.appsfreed));
        int processes = Integer.parseInt(text(R.id.processes));
        assertTrue(processes >= 15 && processes <= 64);

        // Installing another package gives the tap a background process to kill.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(context.getPackageManager()).installPackage(other);
        tap();
        // Robolectric runs the view animation through in one pass of the looper: the scan panel's
        // text and the killed apps are what stays of its start.
        idle(8000);
        assertEquals("SCANNING...", text(R.id.scanning));
        // The shadow records the last package whose background processes were killed.
        assertEquals("com.example.other", shadowOf(activityManager).getBackgroundPackage());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.optimizelay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scanlay).getVisibility());
        assertEquals(R.drawable.optimized, buttonImage());
        int left = Integer.parseInt(text(R.id.centree).replace(" MB", ""));
        // The tap frees between 30 and 129 MB, so from 1536 MB the shown value lies in 1407..1506.
        assertTrue(left >= 1536 - 129 && left <= 1536 - 30);
        assertEquals(text(R.id.centree), prefs.getString("value", null));
        assertEquals("0", prefs.getString("booster", null));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm is expected 100000 ms ahead, with 20 s of slack for time spent in the test.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - System.currentTimeMillis() - 100000) < 20000);
    }

    @Test
    public void afterOptimizeTheSavedValueShowsOnOpen() throws InterruptedException {
        // Presets the optimized state before the page opens.
        prefs.edit().putString("booster", "0").putString("value", "1400 MB").commit();
        open();
        assertEquals(R.drawable.optimized, buttonImage());
        assertEquals("1400 MB", text(R.id.centree));
    }

    @Test
    public void aSecondTapOnlyToasts() throws Exception {
        open();
        tap();
        idle(8000);
        String value = prefs.getString("value", null);
        // Taking the first alarm off the queue lets the null peek below prove that the second tap
        // sets no new one.
        shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        tap();
        idle(8000);
        assertEquals("PHONE ALREADY OPTIMIZED", ShadowToast.getTextOfLatestToast());
        assertEquals(value, text(R.id.centree));
        assertNull(shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
    }

    @Test
    public void theBoosterAlarmLetsTheNextTapOptimize() throws Exception {
        open();
        tap();
        idle(8000);
        shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        // An idle of zero still sleeps and drains the looper, which lets the alarm's work land.
        idle(0);
        assertEquals("1", prefs.getString("booster", null));
        assertEquals(R.drawable.optimize, buttonImage());
        tap();
        // The flag drops to "0" at the tap itself, before any looper time passes.
        assertEquals("0", prefs.getString("booster", null));
    }
}

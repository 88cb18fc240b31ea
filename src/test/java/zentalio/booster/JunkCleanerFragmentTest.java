/*
 * Tests the junk page opened through MainActivity. With junk, it shows four random amounts in
 * black plus their sum; a tap sends the sum to Sacnning_Junk. Within two seconds it then shows the
 * clean state, stores "0" under junk and sets a wake-up alarm ten minutes out. A stored "0" makes
 * the page open clean and a tap only toasts. Firing the alarm stores "1" and brings the amounts
 * back.
 */
package zentalio.booster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;

import com.zentalio.cleanup.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import zentalio.MainActivity;
import zentalio.Sacnning_Junk;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanerFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the file where the page keeps its junk flag, so tests can preset it or read it back.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("techapps85", Context.MODE_PRIVATE);
    private final ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
    private Activity activity;

    /** Starts the app and lets the booster page finish its scan before the junk page is shown. */
    private void openJunkPage() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        activity.findViewById(R.id.junk).performClick();
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * A black label means junk is shown; the number before " MB" must lie in low..high inclusive,
     * and it is returned for summing.
     */
    private int megabytes(int id, int low, int high) {
        assertEquals(Color.BLACK, text(id).getCurrentTextColor());
        int value = Integer.parseInt(text(id).getText().toString().replace(" MB", ""));
        assertTrue(value + " outside " + low + "-" + high, value >= low && value <= high);
        return value;
    }

    @Test
    public void showsJunkAndCleansOnTap() {
        openJunkPage();
        assertEquals("JUNKS CLEANER", MainActivity.titleText.getText().toString());
        // With these ranges the total can run from 5+10+15+10 = 40 MB to 24+24+44+34 = 126 MB.
        int total = megabytes(R.id.cachetext, 5, 24) + megabytes(R.id.temptext, 10, 24)
                + megabytes(R.id.residuetext, 15, 44) + megabytes(R.id.systemtext, 10, 34);
        assertEquals(total + " MB", text(R.id.maintext).getText().toString());

        activity.findViewById(R.id.mainbutton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Sacnning_Junk.class.getName(), started.getComponent().getClassName());
        // Building the target from the started intent shows that its string extra carries the same
        // total.
        Activity scanning = Robolectric.buildActivity(Sacnning_Junk.class, started).setup().get();
        assertEquals(total + " MB", ((TextView) scanning.findViewById(R.id.junktotal)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("CRYSTAL CLEAR", text(R.id.maintext).getText().toString());
        assertEquals("0 MB", text(R.id.cachetext).getText().toString());
        assertEquals(Color.WHITE, text(R.id.cachetext).getCurrentTextColor());
        assertEquals("0", prefs.getString("junk", null));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm should fire 600000 ms, ten minutes, from now; 20 s of slack covers time spent
        // in the test.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - System.currentTimeMillis() - 600000) < 20000);
    }

    @Test
    public void withNoJunkATapOnlyToasts() {
        // The flag is committed before the page exists, so the page reads the clean state when it
        // opens.
        prefs.edit().putString("junk", "0").commit();
        openJunkPage();
        assertEquals("CRYSTAL CLEAR", text(R.id.maintext).getText().toString());
        assertEquals(Color.WHITE, text(R.id.systemtext).getCurrentTextColor());
        activity.findViewById(R.id.mainbutton).performClick();
        assertEquals("No Junk Files", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theJunkAlarmBringsTheJunkBack() throws Exception {
        openJunkPage();
        activity.findViewById(R.id.mainbutton).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Sending the alarm's PendingIntent plays the system firing it; idling then runs the work
        // it posts to the main looper.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(getMainLooper()).idle();
        assertEquals("1", prefs.getString("junk", null));
        // Showing the page again makes it read the flag anew, so the cache amount is back in
        // range.
        activity.findViewById(R.id.junk).performClick();
        megabytes(R.id.cachetext, 5, 24);
    }
}

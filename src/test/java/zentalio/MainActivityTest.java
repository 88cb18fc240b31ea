/*
 * Opens MainActivity and clicks each of its three buttons, checking the shared title text and
 * which page's button is in the view tree. The booster page shows on start and after its button,
 * the junk page after its button, and the saver button starts Applying_Ultra.
 */
package zentalio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zentalio.cleanup.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheBoosterAndEachButtonReachesItsPage() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // titleText is static and is written by whichever page was shown last.
        assertEquals("SMART CLEANER", MainActivity.titleText.getText().toString());
        assertNotNull(activity.findViewById(R.id.optbutton));

        activity.findViewById(R.id.junk).performClick();
        assertEquals("JUNKS CLEANER", MainActivity.titleText.getText().toString());
        assertNotNull(activity.findViewById(R.id.mainbutton));
        // Replacing the page takes the booster page out, so its optimize button is no longer
        // found.
        assertNull(activity.findViewById(R.id.optbutton));

        activity.findViewById(R.id.booster).performClick();
        assertEquals("SMART CLEANER", MainActivity.titleText.getText().toString());
        assertNotNull(activity.findViewById(R.id.optbutton));

        activity.findViewById(R.id.saver).performClick();
        assertEquals(Applying_Ultra.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Lets the pages' scans end, which stops their counter timers.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
}

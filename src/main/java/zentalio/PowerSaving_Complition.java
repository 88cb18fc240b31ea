/*
 * Switches the system screen-brightness mode to automatic or manual by writing
 * SCREEN_BRIGHTNESS_MODE through the context's content resolver.
 */
package zentalio;

import android.content.Context;
import android.provider.Settings;

public final class PowerSaving_Complition {

	/**
	 * Turns the screen's automatic brightness on or off.
	 */
	public static void setAutoBrightness(Context context, boolean automatic) {
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				automatic ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
						: Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}
}

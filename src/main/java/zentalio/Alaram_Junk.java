/*
 * Each time its broadcast arrives, sets the "junk" flag to "1" in the same preferences file that
 * the booster receiver writes.
 */
package zentalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class Alaram_Junk extends BroadcastReceiver {
	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	@Override
	public void onReceive(Context context, Intent intent) {
		preferences = context.getSharedPreferences("techapps85",
				Context.MODE_PRIVATE);
		editor = preferences.edit();

		editor.putString("junk", "1");
		editor.commit();

	}
}

/*
 * When its broadcast arrives, sets the "booster" flag in the shared preferences file to "1", then
 * resets the booster screen's optimize button to show the optimize drawable.
 */
package zentalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zentalio.cleanup.R;

import zentalio.booster.PhoneBoosterFragment;

public final class Alaram_Booster extends BroadcastReceiver {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = context.getSharedPreferences("techapps85",
                Context.MODE_PRIVATE);
        editor = preferences.edit();

        editor.putString("booster", "1");
        // commit writes synchronously, so the flag is stored before the button update is tried.
        editor.commit();
        // Any exception from touching the static button, such as when it is not set, is printed
        // and swallowed; the flag written above still stands.
        try {
            PhoneBoosterFragment.optimizeButton.setBackgroundResource(0);
            PhoneBoosterFragment.optimizeButton.setImageResource(0);
            PhoneBoosterFragment.optimizeButton
                    .setImageResource(R.drawable.optimize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

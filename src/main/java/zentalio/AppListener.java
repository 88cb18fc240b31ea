/*
 * Handles a broadcast whose data URI names a package. For any package other than the app's own, it
 * looks up that package's label and shows a long toast built from a custom layout, centred
 * vertically. If the lookup fails because the package is not found, only a stack trace is printed.
 */
package zentalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zentalio.cleanup.R;

public class AppListener extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The scheme-specific part of a package: URI is the bare package name, so
		// "package:com.example.app" gives "com.example.app".
		String packageName = intent.getData().getEncodedSchemeSpecificPart();
		if (packageName.equals("com.zentalio.cleanup")) {

		} else {
			String applicationName = "";
			PackageManager packageManager = context.getApplicationContext()
					.getPackageManager();
			ApplicationInfo applicationInformation;
			try {
				applicationInformation = packageManager.getApplicationInfo(
						packageName, PackageManager.GET_META_DATA);
				applicationName = (String) packageManager
						.getApplicationLabel(applicationInformation);
				LayoutInflater inflater = LayoutInflater.from(context);
				View layout = inflater.inflate(R.layout.my_toast, null);
				ImageView image = (ImageView) layout.findViewById(R.id.image);
				Toast.makeText(context.getApplicationContext(),
						applicationName + "Optimized",
						Toast.LENGTH_LONG);
				Toast toast = new Toast(
						context);
				// A positive y offset of 120 pixels places the toast below the vertical centre.
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 120);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

		}

	}
}

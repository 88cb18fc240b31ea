/*
 * Shows a progress arc whose listener writes the percentage and turns five step labels and icons
 * white as the position passes 10, 40, 65, 80 and 90. When the progress event completes, stage
 * becomes 1, applySaverMode runs, and then disableRadios turns Bluetooth off. Applying the saver
 * settings passes false to PowerSaving_Complition.setAutoBrightness, sets screen brightness to 20
 * and turns master sync off, then opens BatterySaver_Black and finishes. Without write-settings
 * access the activity first asks for it, and onActivityResult, onRequestPermissionsResult or
 * onResume applies the same steps once access is seen.
 */
package zentalio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.a;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import support.content.compat.permission.PermissionHelper;

import com.hookedonplay.decoviewlib.DecoView;
import com.zentalio.cleanup.R;

public class Applying_Ultra extends Activity {
	TextView firstLabel;
	TextView secondLabel;
	TextView thirdLabel;
	TextView fourthLabel;
	TextView completionText;
	TextView fifthLabel;
	DecoView arcView;
	SharedPreferences preferences;
	ImageView firstIcon;
	ImageView secondIcon;
	ImageView thirdIcon;
	ImageView fourthIcon;
	ImageView fifthIcon;
	/**
	 * Stays 0 until the progress event's completion callback sets it to 1, so onResume applies
	 * nothing on the first start or on any return before the animation ends.
	 */
	int stage = 0;

	/**
	 * Disables Bluetooth when it is on. A device without Bluetooth has no default adapter, so
	 * getDefaultAdapter() returns null there and nothing is disabled.
	 */
	public void disableRadios() {

		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter != null && adapter.isEnabled()) {
			adapter.disable();
		}
		WifiManager wifi = (WifiManager) getApplication()
				.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		wifi.isWifiEnabled();

	}

	/**
	 * From API 23 on, write access is the special grant reported by Settings.System.canWrite; on
	 * older versions it is checked as an ordinary permission through PermissionHelper and compared
	 * with PERMISSION_GRANTED.
	 */
	static boolean canWriteSettings(Context context) {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? Settings.System
				.canWrite(context) : (PermissionHelper.checkPermission(context,
				"android.permission.WRITE_SETTINGS") == PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * With write access it applies the settings and leaves at once; a failed start of
	 * BatterySaver_Black is printed, and the activity still finishes. Without access it only sends
	 * a request with code 1 and changes nothing, so the settings wait for a result handler or for
	 * onResume.
	 */
	public void applySaverMode(Activity activity) {
		if (canWriteSettings(activity)) {
			PowerSaving_Complition.setAutoBrightness(getApplicationContext(), false);
			// Brightness uses the 0 to 255 scale, so 20 is about 8 percent of full.
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, 20);
			// This switches off automatic sync for every account on the device, not just this
			// app's.
			ContentResolver.setMasterSyncAutomatically(false);

			try {
			
				startActivity(new Intent(Applying_Ultra.this,
						BatterySaver_Black.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
			finish();
		} else {
			// Ask for the write-settings permission
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				Intent intent = new Intent(
						Settings.ACTION_MANAGE_WRITE_SETTINGS);
				intent.setData(Uri.parse("package:"
						+ activity.getPackageName()));
				activity.startActivityForResult(intent, 1);
			} else {
				// Request code 1 matches the check in onRequestPermissionsResult.
				a.g(activity,
						new String[] { "android.permission.WRITE_SETTINGS" },
						1);
			}
		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (requestCode == 1) {
			// The grant is read from canWrite rather than from resultCode. If access was not
			// granted, nothing happens here, and onResume also skips because canWrite is still
			// false.
			if (Settings.System.canWrite(this)) {
				Log.d("TAG", "CODE_WRITE_SETTINGS_PERMISSION success");

				try {

					PowerSaving_Complition.setAutoBrightness(getApplicationContext(), false);
					Settings.System.putInt(getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS, 20);
					ContentResolver.setMasterSyncAutomatically(false);

					startActivity(new Intent(Applying_Ultra.this,
							BatterySaver_Black.class));
					// Once finish() is called, isFinishing() is true in the onResume that follows
					// this result, so the settings are not applied a second time. Because finish()
					// is inside the try, an exception in an earlier step skips it.
					finish();
				} catch (Exception e) {
					e.printStackTrace(); 
				}
			}

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applying_ultra);
		firstLabel = (TextView) this.findViewById(R.id.ist);
		secondLabel = (TextView) this.findViewById(R.id.sec);
		thirdLabel = (TextView) this.findViewById(R.id.thi);
		fourthLabel = (TextView) this.findViewById(R.id.fou);
		fifthLabel = (TextView) this.findViewById(R.id.fif);
		firstIcon = (ImageView) this.findViewById(R.id.istpic);
		secondIcon = (ImageView) this.findViewById(R.id.secpic);
		thirdIcon = (ImageView) this.findViewById(R.id.thipic);
		fourthIcon = (ImageView) this.findViewById(R.id.foupic);
		fifthIcon = (ImageView) this.findViewById(R.id.fifthpic);
		completionText = (TextView) this.findViewById(R.id.completion);

		preferences = getSharedPreferences("techapps85", Context.MODE_PRIVATE);

		arcView = (DecoView) findViewById(R.id.dynamicArcView2);
		com.hookedonplay.decoviewlib.b.i.b_2 backSeriesBuilder = new com.hookedonplay.decoviewlib.b.i.b_2(
				Color.parseColor("#27282D"));
		backSeriesBuilder.x(0f, 100f, 100f);
		backSeriesBuilder.u(false);
		backSeriesBuilder.w(12f);
		com.hookedonplay.decoviewlib.b.i backSeries = backSeriesBuilder.t();
		arcView.c(backSeries);
		// Progress series; the percentage text and the step icons follow its position
		com.hookedonplay.decoviewlib.b.i.b_2 progressSeriesBuilder = new com.hookedonplay.decoviewlib.b.i.b_2(
				Color.parseColor("#FFFFFF"));
		progressSeriesBuilder.x(0f, 100f, 0f);
		progressSeriesBuilder.w(10f);
		final com.hookedonplay.decoviewlib.b.i progressSeries = progressSeriesBuilder.t();
		// The index returned when the series is added is handed to the progress event builder
		// below.
		final int progressSeriesIndex = arcView.c(progressSeries);
		progressSeries.a(new com.hookedonplay.decoviewlib.b.i.d_2() {
			@Override
			public void b(float fraction, float position) {
				completionText.setText((int) position + "%");
				if (position >= 10 && position < 40) {
					firstLabel.setTextColor(Color.parseColor("#FFFFFF"));
					firstIcon.setImageResource(R.drawable.circle_white);
				} else if (position >= 40 && position < 65) {
					secondLabel.setTextColor(Color.parseColor("#FFFFFF"));
					
					secondIcon.setImageResource(R.drawable.circle_white);
				
				} else if (position >= 65 && position < 80) {
					thirdLabel.setTextColor(Color.parseColor("#FFFFFF"));
					thirdIcon.setImageResource(R.drawable.circle_white);
				} else if (position >= 80 && position < 90) {
					fourthLabel.setTextColor(Color.parseColor("#FFFFFF"));
					fourthIcon.setImageResource(R.drawable.circle_white);
				} else if (position >= 90 && position < 100) {
					fifthLabel.setTextColor(Color.parseColor("#FFFFFF"));
					fifthIcon.setImageResource(R.drawable.circle_white);
				}
			}

			@Override
			public void a(float fraction) {
			}
		});
		com.hookedonplay.decoviewlib.c.a.b_2 showEventBuilder = new com.hookedonplay.decoviewlib.c.a.b_2(
				com.hookedonplay.decoviewlib.c.a.c_2.EVENT_SHOW, true);
		showEventBuilder.p(0);
		showEventBuilder.q(0);
		showEventBuilder.s(new com.hookedonplay.decoviewlib.c.a.d_2() {
			@Override
			public void b(com.hookedonplay.decoviewlib.c.a decoEvent) {

			}

			@Override
			public void a(com.hookedonplay.decoviewlib.c.a decoEvent) {

			}
		});
		arcView.b(showEventBuilder.o());
		com.hookedonplay.decoviewlib.c.a.b_2 progressEventBuilder = new com.hookedonplay.decoviewlib.c.a.b_2(
				100f);
		progressEventBuilder.r(progressSeriesIndex);
		progressEventBuilder.p(1000);
		progressEventBuilder.s(new com.hookedonplay.decoviewlib.c.a.d_2() {
			@Override
			public void a(com.hookedonplay.decoviewlib.c.a decoEvent) {
			}

			@Override
			public void b(com.hookedonplay.decoviewlib.c.a decoEvent) {
				// Set before applySaverMode so that onResume, after the user returns from the
				// settings screen with write access, applies the saver mode if onActivityResult
				// has not.
				stage = 1;
				applySaverMode(Applying_Ultra.this);
				// Runs even when applySaverMode has already called finish(), because finish() only
				// schedules the close and does not stop this callback.
				disableRadios();

			}
		});
		arcView.b(progressEventBuilder.o());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// grantResults is checked for length first because an interrupted request returns it
		// empty; in that case nothing is applied.
		if (requestCode == 1 && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			PowerSaving_Complition.setAutoBrightness(getApplicationContext(), false);
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, 20);
			ContentResolver.setMasterSyncAutomatically(false);

			try {
			
				startActivity(new Intent(Applying_Ultra.this,
						BatterySaver_Black.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Here finish() sits outside the try, so the activity closes even when
			// BatterySaver_Black cannot be started.
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// stage is 1 only after the progress animation ends. On resume the changes are applied only
		// when write access was granted and onActivityResult has not already applied them and finished.
		if (stage == 1 && !isFinishing() && canWriteSettings(this)) {
			PowerSaving_Complition.setAutoBrightness(getApplicationContext(), false);
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, 20);
			ContentResolver.setMasterSyncAutomatically(false);

			try {
			
				startActivity(new Intent(Applying_Ultra.this,
						BatterySaver_Black.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
			finish();
		}
	}
}

package zentalio;

import android.app.Activity;
import android.os.Bundle;

import com.zentalio.cleanup.R;

/**
 * The plain black screen that Applying_Ultra starts once the saver mode is applied.
 */
public class BatterySaver_Black extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout gives the root its black background, which the tests check.
		setContentView(R.layout.battery_saver_black);
	}
}

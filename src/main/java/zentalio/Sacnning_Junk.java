package zentalio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zentalio.cleanup.R;

/**
 * Shows the junk total that JunkCleanerFragment hands on as the string extra "junk".
 */
public class Sacnning_Junk extends Activity {
	TextView totalText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sacnning_junk);
		totalText = (TextView) this.findViewById(R.id.junktotal);
		// A missing extra shows as "null MB", since string concatenation writes null as "null".
		totalText.setText(getIntent().getStringExtra("junk") + " MB");
	}
}

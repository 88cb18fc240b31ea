package zentalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.g;
import android.view.View;
import android.widget.TextView;

import com.zentalio.cleanup.R;

import zentalio.booster.JunkCleanerFragment;
import zentalio.booster.PhoneBoosterFragment;

/**
 * The launcher: holds the title that the pages write, shows one page at a time in its container,
 * and starts the ultra power saver.
 */
public class MainActivity extends Activity {
	/**
	 * Static, so the pages and the tests reach it; it holds the view of the activity created last.
	 */
	public static TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Set before any page is made, since the pages write the title.
		titleText = (TextView) findViewById(R.id.title);

		findViewById(R.id.booster).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(new PhoneBoosterFragment());
			}
		});
		findViewById(R.id.junk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(new JunkCleanerFragment());
			}
		});
		findViewById(R.id.saver).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Applying_Ultra.class));
			}
		});
		// The booster page opens first, and the tests expect its title at start.
		showPage(new PhoneBoosterFragment());
	}

	/** Puts the page in the container and tells it that it is now visible, as a pager would. */
	void showPage(g page) {
		getFragmentManager().beginTransaction().replace(R.id.container, page).commit();
		// Runs the replace now, so the page has its view before it gets the hint below.
		getFragmentManager().executePendingTransactions();
		page.f1(true);
	}
}

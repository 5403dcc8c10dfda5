/*
 * Screen with no behaviour of its own; getIntent builds an explicit Intent that opens it.
 */
package es.garlebex.and.trovit.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class HomesTabBarActivity extends AppCompatActivity {

	public static Intent getIntent(Context context) {
		return new Intent(context, HomesTabBarActivity.class);
	}
}

/*
 * Resolves the package's launcher activity from the manifest, builds it through setup under
 * Robolectric and prints the window's visible text. It asserts nothing, so it fails only if
 * startup throws.
 */
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		var app = RuntimeEnvironment.getApplication();
		var intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		var activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(android.app.Activity.class), intent).setup().get();
		System.out.println(shadowOf(activity.getWindow().getDecorView()).innerText());
	}
}

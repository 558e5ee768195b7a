package android.ext;

import android.app.ActivityThread;
import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the host program's helper class: the application's context, and a message to the user.
 */
public class Tools {

	public static Context e() {
		return ActivityThread.currentApplication();
	}

	public static void b(String message) {
		Toast.makeText(e(), message, Toast.LENGTH_LONG).show();
	}
}

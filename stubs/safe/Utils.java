package safe;

import android.app.ActivityThread;
import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the host program's utilities: the application's context, and running a shell command.
 */
public class Utils {

	public static Context getAppContext() {
		return ActivityThread.currentApplication();
	}

	/** Runs the command in a shell, and waits for it to finish when asked to. */
	public static void exec(String command, boolean wait) {
		try {
			Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
			if (wait) {
				process.waitFor();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}

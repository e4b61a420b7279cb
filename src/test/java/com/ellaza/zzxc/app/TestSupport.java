package com.ellaza.zzxc.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Opens screens as their callers do, waits for the server's answers and reads its log.
 */
final class TestSupport {

	static <T extends Activity> T open(Class<T> cls, Intent extras) {
		return Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("no answer in time");
			}
		}
	}

	/** The next screen the activity opened, waiting for it. */
	static Intent nextStarted(Activity a) throws InterruptedException {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Clicks the submit button of the dialog on top. */
	static Dialog submitDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.Btn_dlg_submit).performClick();
		return d;
	}

	/** The message of the dialog on top. */
	static String dialogMsg() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.TextView_dlg_msg)).getText().toString();
	}

	/** What the server stand-in logged last after the prefix (an SMS or a picture code). */
	static String logged(String prefix) throws Exception {
		String[] lines = serverLog().split("\n");
		for (int i = lines.length - 1; i >= 0; i--) {
			if (lines[i].startsWith(prefix)) {
				return lines[i].substring(lines[i].lastIndexOf(' ') + 1);
			}
		}
		throw new AssertionError("not logged: " + prefix);
	}

	/** The server stand-in's whole log. */
	static String serverLog() throws Exception {
		return new String(Files.readAllBytes(Paths.get("target/stub-server.log")), StandardCharsets.UTF_8);
	}

	static String newPhone() {
		return "139" + String.format("%08d", (long) (Math.random() * 1e8));
	}
}

/*
 * Renders four screens for looking at, not for checking. Each screen is built with the same extras
 * its tests use and given about two seconds of main-looper idling. Its decor view is then drawn
 * into a bitmap, written as PNG, and its visible texts are printed depth-first. Native graphics
 * mode is needed for real drawing, and the qualifiers fix the window size so pictures from
 * different runs match.
 */
package com.ellaza.zzxc.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellaza.zzxc.app.activity.OrderActivity;
import com.ellaza.zzxc.app.activity.Pro2ScoreBuyOrderDetailActivity;
import com.ellaza.zzxc.app.activity.Pro2ServiceDetailActivity;
import com.ellaza.zzxc.app.activity.UserRegActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the start. Opens each screen in the Robolectric host as its callers do, with the
 * server stand-in running, lets the first answers arrive, saves a picture of it to
 * target/screens/NAME.png and prints its visible texts. Its name keeps it out of a plain mvn test:
 *
 *     mvn test -Dtest=ScreensExample [-Dscreen=order|orderDetail|serviceDetail|reg]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensExample {

	@Test
	public void start() throws Exception {
		// With uid "1", the order screen opens logged in and the detail screen can load order 1.
		MyApp.uid = "1";
		show("order", OrderActivity.class, new Intent().putExtra(OrderActivity.KEY_ID, 1)
				.putExtra(OrderActivity.KEY_DPRI, 30f).putExtra(OrderActivity.KEY_NAME, "精致洗车").putExtra("KEY_PAY_ACTION", 2));
		show("orderDetail", Pro2ScoreBuyOrderDetailActivity.class, new Intent().putExtra("KEY_ORDER_ID", 1));
		show("serviceDetail", Pro2ServiceDetailActivity.class, new Intent().putExtra("KEY_PRO_ID", 1));
		show("reg", UserRegActivity.class, new Intent());
	}

	private void show(String name, Class<? extends Activity> cls, Intent intent) throws Exception {
		// Without -Dscreen every screen is shown. A name that matches none shows nothing.
		String only = System.getProperty("screen");
		if (only != null && !only.equals(name)) {
			return;
		}
		Activity a = Robolectric.buildActivity(cls, intent).setup().get();
		// There is no wait on a condition: 40 rounds of 50 ms, about 2 s, pass and then the
		// picture is taken. Answers slower than that are missing from it.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View root = a.getWindow().getDecorView();
		// Bitmap.createBitmap throws for a zero width or height, so the decor view must already be
		// laid out, which setup() does.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		// On the first run this creates target/screens; its result is not checked.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + name + " (" + file + ")");
		printTexts(root);
	}

	private void printTexts(View v) {
		// isShown is false when this view or any ancestor is not visible, so a hidden branch is
		// skipped whole.
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			// Newlines become " / " so each text prints on one line.
			System.out.println("  " + ((TextView) v).getText().toString().replace("\n", " / "));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				printTexts(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}

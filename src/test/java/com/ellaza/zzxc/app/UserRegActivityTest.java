/*
 * Tests registration. The screen first loads a picture code. Sending that code with a phone makes
 * the server send an SMS code, and registering with that SMS code and a password opens the main
 * screen. Both codes are read from the server's log. sendCode resets the toasts before each click
 * so every wait sees only the answer to that click. The refusal test covers a malformed and a
 * wrong picture code, a short password and a wrong SMS code.
 */
package com.ellaza.zzxc.app;

import static com.ellaza.zzxc.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.ellaza.zzxc.app.activity.UserRegActivity;
import com.ellaza.zzxc.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserRegActivityTest {

	private Activity openWithPicture() throws InterruptedException {
		Activity a = open(UserRegActivity.class, new Intent());
		// The drawable appears only once the picture has been fetched, which is when its code is
		// in the log.
		waitFor(() -> ((ImageView) a.findViewById(R.id.imageView_tuxingma)).getDrawable() != null);
		return a;
	}

	private void sendCode(Activity a, String phone, String picture) throws InterruptedException {
		type(a, R.id.EditText_un, phone);
		type(a, R.id.EditText_tuxingma, picture);
		// Without the reset, the wait below could end on a toast left by an earlier send.
		ShadowToast.reset();
		a.findViewById(R.id.Btn_acode).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void registersANewPhoneAndLogsIn() throws Exception {
		Activity a = openWithPicture();
		String phone = newPhone();
		sendCode(a, phone, logged("picture code for session"));
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		// After a successful send, the code button is disabled.
		assertFalse(a.findViewById(R.id.Btn_acode).isEnabled());
		type(a, R.id.EditText_acode, logged("SMS to " + phone + ":"));
		// The password is "pw" plus the phone's last 8 digits, 10 characters in all. It differs
		// per run, so finding it in the log would be meaningful.
		String pwd = "pw" + phone.substring(3);
		type(a, R.id.EditText_pwd, pwd);
		a.findViewById(R.id.Btn_reg).performClick();

		Intent main = nextStarted(a);
		assertTrue(main.getComponent().getClassName().endsWith("MainActivity"));
		assertTrue(a.isFinishing());
		assertEquals(MyApp.uid, SharedPreferencesUtil.read(a, "UID"));
		assertEquals(phone, SharedPreferencesUtil.read(a, "UN"));
		// The server log must not hold the plain password.
		assertFalse(serverLog().contains(pwd));
	}

	@Test
	public void wrongCodesAndAShortPasswordAreRefused() throws Exception {
		Activity a = openWithPicture();
		String phone = newPhone();
		// A 3-character picture code is refused as badly formed.
		sendCode(a, phone, "123");
		assertEquals("请正确输入图形码", ShadowToast.getTextOfLatestToast());
		String picture = logged("picture code for session");
		// This picks a 4-character code that surely differs from the real one, to get the
		// wrong-code answer.
		sendCode(a, phone, picture.equals("0000") ? "1111" : "0000");
		assertEquals("图形码不正确", ShadowToast.getTextOfLatestToast());

		type(a, R.id.EditText_pwd, "abc12");
		type(a, R.id.EditText_acode, "123456");
		a.findViewById(R.id.Btn_reg).performClick();
		// 5 characters is below the 6-character minimum, which is refused with a dialog.
		assertEquals("抱歉，密码不应小于6位！", dialogMsg());

		type(a, R.id.EditText_pwd, "abc123");
		ShadowToast.reset();
		a.findViewById(R.id.Btn_reg).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The SMS code passes the format check but is refused by the server.
		assertEquals("短信验证码不正确", ShadowToast.getTextOfLatestToast());
		// The last dialog shown must be closed once the refusal arrives.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// The delete button clears the phone field.
		a.findViewById(R.id.Btn_del_un).performClick();
		assertEquals("", text(a, R.id.EditText_un));
	}
}

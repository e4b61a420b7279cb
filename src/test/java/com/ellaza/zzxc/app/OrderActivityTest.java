/*
 * Tests the order screen against a live server: buying without logging in by phone and SMS code,
 * buying while logged in with the default address or a picked one, binding a phone to an order, a
 * refused product, and the phone and code checks. Every test opens the screen with the same extras
 * and then polls with waitFor until the server's answer shows. Login state lives in MyApp.uid and
 * the "UID" preference, and openLoggedIn sets both before the activity is built. SMS codes are
 * read from the server's log, so each code request must come before that read.
 */
package com.ellaza.zzxc.app;

import static com.ellaza.zzxc.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ellaza.zzxc.app.activity.OrderActivity;
import com.ellaza.zzxc.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

	/**
	 * Product 1 is the id the successful paths use. Id 42 is the one the server refuses.
	 */
	private Activity openOrder() {
		return openOrder(1);
	}

	private Activity openOrder(int id) {
		// The unit price is 30. Each test adds one item before submitting, which makes the count 2
		// and the total 2 × 30 = 60, as checked at KEY_ZPRI.
		return open(OrderActivity.class, new Intent().putExtra(OrderActivity.KEY_ID, id).putExtra(OrderActivity.KEY_DPRI, 30f)
				.putExtra(OrderActivity.KEY_NAME, "精致洗车").putExtra("KEY_PAY_ACTION", 2));
	}

	/** Types a new phone, asks for its code and types the code that the server sent. */
	private String enterPhoneAndCode(Activity a) throws Exception {
		// The log is searched for the line starting with "SMS to " followed by this exact phone,
		// so the code that is read belongs to this request.
		String phone = newPhone();
		type(a, R.id.EditText_phone, phone);
		a.findViewById(R.id.Btn_acode).performClick();
		// Reading the log before the sent toast appears can find no line for the phone, and then
		// logged throws AssertionError.
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		type(a, R.id.EditText_acode, logged("SMS to " + phone + ":"));
		return phone;
	}

	@Test
	public void loginFreeBuyLogsInAndAddsAnOrder() throws Exception {
		Activity a = openOrder();
		// With no uid, the tip shows the login-free purchase mode.
		assertEquals("免登录直接购买", text(a, R.id.TextView_tip));
		enterPhoneAndCode(a);
		a.findViewById(R.id.Btn_submit).performClick();
		// A valid phone and code alone are not enough to submit; a missing recipient stops it with
		// a dialog.
		assertEquals("请填写收件人！", dialogMsg());

		type(a, R.id.Et_rec, "赵六");
		type(a, R.id.Et_phone, "13700000000");
		type(a, R.id.Et_addr, "上海市徐汇区漕溪路2号");
		// This raises the count from 1 to 2, which is what KEY_NUM and KEY_ZPRI check below.
		a.findViewById(R.id.Btn_add).performClick();
		a.findViewById(R.id.Btn_submit).performClick();
		Intent next = nextStarted(a);
		assertTrue(next.getComponent().getClassName().endsWith("SubmitOrderActivity"));
		// The id of the created order must be above 7.
		assertTrue(next.getIntExtra("KEY_ORDER_ID", 0) > 7);
		assertEquals(2, next.getIntExtra("KEY_NUM", 0));
		assertEquals(60f, next.getFloatExtra("KEY_ZPRI", 0), 0);
		assertEquals("13700000000", next.getStringExtra("KEY_REC_PHONE"));
		// The login-free purchase must leave the user logged in, with the same uid in memory and
		// in preferences.
		assertEquals(MyApp.uid, SharedPreferencesUtil.read(a, "UID"));
		assertTrue(MyApp.uid != null);
	}

	/**
	 * The preference and MyApp.uid are both set before the activity is built, so it opens in
	 * logged-in mode. The method then waits until the default address has loaded.
	 */
	private Activity openLoggedIn(int id) throws InterruptedException {
		SharedPreferencesUtil.write(RuntimeEnvironment.getApplication(), "UID", "1");
		MyApp.uid = "1";
		Activity a = openOrder(id);
		waitFor(() -> text(a, R.id.address_contactInfo).contains("建国路"));
		return a;
	}

	@Test
	public void loggedInBuyLoadsTheDefaultAddressAndTakesAPickedOne() throws Exception {
		// The "CP" phone must be stored before opening, because the screen shows it masked:
		// 13800000001 becomes 138****0001, keeping the first 3 and last 4 digits.
		SharedPreferencesUtil.write(RuntimeEnvironment.getApplication(), "CP", "13800000001");
		Activity a = openLoggedIn(1);
		assertEquals("138****0001", text(a, R.id.TextView_phone));

		a.findViewById(R.id.address_login).performClick();
		// The address picker is not run; receiveResult hands back its picked contact as if it had
		// returned RESULT_OK.
		Intent picker = shadowOf(a).getNextStartedActivity();
		assertTrue(picker.getComponent().getClassName().endsWith("MyAddressActivity"));
		shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(OrderActivity.KEY_CONTATOR, "王五")
				.putExtra(OrderActivity.KEY_CONTATOR_PHONE, "13600000000").putExtra(OrderActivity.KEY_CONTATOR_ADDRESS, "杭州市西湖区1号"));
		// The contact is formatted as name, two spaces, phone, a blank line, then the address.
		assertEquals("王五  13600000000\n\n杭州市西湖区1号", text(a, R.id.address_contactInfo));

		a.findViewById(R.id.Btn_submit).performClick();
		Intent next = nextStarted(a);
		assertTrue(next.getIntExtra("KEY_ORDER_ID", 0) > 7);
		// The address sent with the order is the picked one, not the default.
		assertEquals("杭州市西湖区1号", next.getStringExtra("KEY_REC_ADDR"));
	}

	@Test
	public void aPhoneBoundAtTheOrderGoesWithIt() throws Exception {
		Activity a = openLoggedIn(1);
		// Even when logged in, this button opens the phone and code fields used by
		// enterPhoneAndCode.
		a.findViewById(R.id.btn_bindle_phone).performClick();
		String phone = enterPhoneAndCode(a);
		a.findViewById(R.id.Btn_submit).performClick();
		nextStarted(a);
		// The bound phone must reach the server inside the order request as its "cellPhone" field.
		assertTrue(serverLog().contains("\"cellPhone\": \"" + phone + "\""));
	}

	@Test
	public void aRefusedOrderHidesTheLoadingOverlay() throws Exception {
		SharedPreferencesUtil.write(RuntimeEnvironment.getApplication(), "CP", "13800000001");
		Activity a = openLoggedIn(42);
		a.findViewById(R.id.Btn_submit).performClick();
		// The overlay shows as soon as submit is clicked, before the answer. After the refusal it
		// must be INVISIBLE, not GONE.
		assertEquals(View.VISIBLE, a.findViewById(R.id.dialog_order_view).getVisibility());
		waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.dialog_order_view).getVisibility());
	}

	@Test
	public void getCodeAndSubmitRefuseABadPhoneOrCode() {
		Activity a = openOrder();
		// This number has 10 digits and starts with 2, so the format check refuses it before any
		// request is made.
		type(a, R.id.EditText_phone, "2380000000");
		a.findViewById(R.id.Btn_acode).performClick();
		assertEquals("抱歉，手机号格式不正确！", ShadowToast.getTextOfLatestToast());
		// A 5-digit code fails the format check. A well-formed 6-digit code passes it and is
		// refused only as wrong.
		type(a, R.id.EditText_acode, "12345");
		a.findViewById(R.id.Btn_submit).performClick();
		assertEquals("抱歉，验证码格式不正确！", ShadowToast.getTextOfLatestToast());
		type(a, R.id.EditText_acode, "123456");
		a.findViewById(R.id.Btn_submit).performClick();
		assertEquals("抱歉，验证码不正确！", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Checks what the screens set up before any server answer arrives, since nothing here waits. Each
 * of four screens must open with its title. The order screen must show the name and unit price
 * from its extras, and must keep its count between 1 and 99 with the total following the count.
 */
package com.ellaza.zzxc.app;

import static org.junit.Assert.assertEquals;
import static com.ellaza.zzxc.app.TestSupport.open;
import static com.ellaza.zzxc.app.TestSupport.text;

import android.app.Activity;
import android.content.Intent;

import com.ellaza.zzxc.app.activity.OrderActivity;
import com.ellaza.zzxc.app.activity.Pro2ScoreBuyOrderDetailActivity;
import com.ellaza.zzxc.app.activity.Pro2ServiceDetailActivity;
import com.ellaza.zzxc.app.activity.UserRegActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void everyScreenOpensWithItsExtras() {
		Activity order = open(OrderActivity.class, new Intent().putExtra(OrderActivity.KEY_ID, 7)
				.putExtra(OrderActivity.KEY_DPRI, 2.5f).putExtra(OrderActivity.KEY_NAME, "洗车").putExtra("KEY_PAY_ACTION", 2));
		assertEquals("提交订单", text(order, R.id.nav_title));
		assertEquals("洗车", text(order, R.id.TextView_name));
		// With count 1, the total equals the 2.5 unit price and is shown with the ￥ sign.
		assertEquals("￥2.5", text(order, R.id.TextView_tpri));

		assertEquals("订单详情", text(open(Pro2ScoreBuyOrderDetailActivity.class,
				new Intent().putExtra("KEY_ORDER_ID", 1)), R.id.nav_title));
		assertEquals("商品详情", text(open(Pro2ServiceDetailActivity.class,
				new Intent().putExtra("KEY_PRO_ID", 1)), R.id.nav_title));
		assertEquals("用户注册", text(open(UserRegActivity.class, new Intent()), R.id.nav_title));
	}

	@Test
	public void orderCountStaysWithinOneToNinetyNine() {
		// Only the price extra is given; the count and total need no product id or name.
		Activity order = open(OrderActivity.class, new Intent().putExtra(OrderActivity.KEY_DPRI, 0.1f));
		// At 1, reducing leaves the count at 1.
		order.findViewById(R.id.Btn_reduce).performClick();
		assertEquals("1", text(order, R.id.EditText_count));
		// 120 clicks go past 99, so the count must stop at 99.
		for (int i = 0; i < 120; i++) {
			order.findViewById(R.id.Btn_add).performClick();
		}
		assertEquals("99", text(order, R.id.EditText_count));
		// 99 × 0.1f is not exactly 9.9 in float, yet the total must read ￥9.9.
		assertEquals("￥9.9", text(order, R.id.TextView_tpri));
	}
}

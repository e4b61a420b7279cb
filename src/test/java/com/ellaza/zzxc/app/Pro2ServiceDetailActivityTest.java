/*
 * Tests the product detail screen for product 1. It waits until the title and 3 list rows have
 * loaded, then checks the call button and dialog, the map and phone actions of the seller row, and
 * the comment button. The comment button opens login without a uid and opens the comment screen
 * with one. Product 42 fails to load, leaving an empty list and a comment button that starts
 * nothing.
 */
package com.ellaza.zzxc.app;

import static com.ellaza.zzxc.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ellaza.zzxc.app.activity.Pro2ServiceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Pro2ServiceDetailActivityTest {

	@Test
	public void showsTheProductAndHandsOnCallMapAndComment() throws Exception {
		Activity a = open(Pro2ServiceDetailActivity.class, new Intent().putExtra("KEY_PRO_ID", 1));
		ListView list = (ListView) a.findViewById(R.id.ListView_comment);
		// Both the title and the 3 rows must be there before the seller row can be built from the
		// adapter.
		waitFor(() -> "精致洗车".equals(text(a, R.id.TextView_title)) && list.getAdapter().getCount() == 3);
		assertEquals("010-88886666", text(a, R.id.TextView_phone));

		a.findViewById(R.id.Btn_call).performClick();
		assertEquals("是否拨打电话：010-88886666？", dialogMsg());
		submitDialog();
		Intent dial = nextStarted(a);
		// Confirming starts ACTION_DIAL with a tel: URI of the shown number. This opens the dialer
		// and does not place the call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-88886666", dial.getDataString());

		// Row 0 of the list is the seller row, which has the map and phone buttons.
		View seller = list.getAdapter().getView(0, null, list);
		seller.findViewById(R.id.Btn_item_map).performClick();
		Intent map = nextStarted(a);
		assertTrue(map.getComponent().getClassName().endsWith("ShopLocationActivity"));
		// KEY_BRAND joins the shop name and address with a newline. KEY_LOCATION is
		// "latitude,longitude" as one string.
		assertEquals("城东洗车行\n北京市东城区东四大街8号", map.getStringExtra("KEY_BRAND"));
		assertEquals("39.9250,116.4170", map.getStringExtra("KEY_LOCATION"));
		seller.findViewById(R.id.Btn_item_tel).performClick();
		submitDialog();
		assertEquals("tel:13900000009", nextStarted(a).getDataString());

		a.findViewById(R.id.Btn_comment).performClick();
		// This test sets no uid before this point, so the first click sends the user to login.
		assertTrue(nextStarted(a).getComponent().getClassName().endsWith("UserLoginActivity"));
		MyApp.uid = "1";
		a.findViewById(R.id.Btn_comment).performClick();
		Intent comment = nextStarted(a);
		assertTrue(comment.getComponent().getClassName().endsWith("PubCommentActivity"));
		assertEquals(1, comment.getIntExtra("KEY_PRO_ID", 0));
	}

	@Test
	public void aProductThatFailsToLoadShowsNoSellerRow() throws Exception {
		Activity a = open(Pro2ServiceDetailActivity.class, new Intent().putExtra("KEY_PRO_ID", 42));
		waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, ((ListView) a.findViewById(R.id.ListView_comment)).getAdapter().getCount());
		MyApp.uid = "1";
		a.findViewById(R.id.Btn_comment).performClick();
		// With no product loaded, the comment button starts nothing even when logged in.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}

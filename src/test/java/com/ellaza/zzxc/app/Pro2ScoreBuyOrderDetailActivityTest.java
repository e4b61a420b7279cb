/*
 * Tests the score-buy order detail screen, which loads one order for user "1" and then lets its
 * two state labels drive what the user can do. Orders 1 to 5 are each used in a different state:
 * shipped and then confirmed, collect at the shop, two waiting states that only explain
 * themselves, and a shared order for a conflicting confirm. Order 7 belongs to another user.
 * Confirm actions go through the screen's dialog, and each test polls until the server's answer
 * changes the labels.
 */
package com.ellaza.zzxc.app;

import static com.ellaza.zzxc.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ellaza.zzxc.app.activity.Pro2ScoreBuyOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Pro2ScoreBuyOrderDetailActivityTest {

	@Before
	public void logIn() {
		// The detail request is made for MyApp.uid, so it is set before every test.
		MyApp.uid = "1";
	}

	private Activity openLoaded(int orderId) throws InterruptedException {
		Activity a = open(Pro2ScoreBuyOrderDetailActivity.class, new Intent().putExtra("KEY_ORDER_ID", orderId));
		// The wait ends either when the state label is filled or when any toast has appeared, so
		// refused orders return too.
		waitFor(() -> text(a, R.id.TextView_state1).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
		return a;
	}

	@Test
	public void confirmReceiptMovesTheOrderThenCommentAndImagesOpen() throws Exception {
		Activity a = openLoaded(1);
		assertEquals("精致洗车", text(a, R.id.TextView_order_ti));
		assertEquals("已发货", text(a, R.id.TextView_state1));
		// While state1 shows shipped, state2 is the confirm-receipt action. It asks first, and
		// submitDialog accepts.
		a.findViewById(R.id.TextView_state2).performClick();
		assertEquals("您是否确认收货？", dialogMsg());
		submitDialog();
		waitFor(() -> "已收货".equals(text(a, R.id.TextView_state1)));
		// After confirming, state2 turns into the comment action, which sends product 1 and detail
		// 11 to PubCommentActivity.
		assertEquals("立即评价", text(a, R.id.TextView_state2));

		a.findViewById(R.id.TextView_state2).performClick();
		Intent comment = nextStarted(a);
		assertTrue(comment.getComponent().getClassName().endsWith("PubCommentActivity"));
		assertEquals(1, comment.getIntExtra("KEY_PRO_ID", 0));
		assertEquals(11, comment.getIntExtra("KEY_DETAIL_ID", 0));

		ListView list = (ListView) a.findViewById(R.id.ListView_comment);
		// The first comment row is built straight from the adapter, so its image children can be
		// clicked without on-screen layout.
		View row = list.getAdapter().getView(0, null, list);
		((ViewGroup) row.findViewById(R.id.LinearLayout_item_imgs)).getChildAt(1).performClick();
		Intent viewer = nextStarted(a);
		assertTrue(viewer.getComponent().getClassName().endsWith("ScrollImgActivity"));
		// Clicking the second image opens the viewer at position 1, with the comment's 2 images.
		assertEquals(1, viewer.getIntExtra("KEY_IMG_POS", -1));
		assertEquals(2, ((List<?>) viewer.getSerializableExtra("KEY_IMG_ITEMS")).size());
	}

	@Test
	public void collectAtTheShopAndTheWaitingStatesExplainThemselves() throws Exception {
		Activity a = openLoaded(2);
		// Order 2 is collected at the shop. Confirming the collect dialog turns the label into
		// collected once the server agrees.
		assertEquals("点击领取", text(a, R.id.TextView_state1));
		a.findViewById(R.id.TextView_state1).performClick();
		submitDialog();
		waitFor(() -> "已领取".equals(text(a, R.id.TextView_state1)));

		// Orders 3 and 4 are in waiting states, where clicking state1 only shows an explaining
		// dialog.
		openLoaded(3).findViewById(R.id.TextView_state1).performClick();
		assertEquals("您的订单正在审核中，请耐心等待！", dialogMsg());
		openLoaded(4).findViewById(R.id.TextView_state1).performClick();
		assertEquals("您已兑购成功，请等待发货！", dialogMsg());
	}

	@Test
	public void anotherUsersOrderIsNotShownAndAStaleConfirmIsRefused() throws Exception {
		// Order 7 belongs to another user. The server refuses it and no state is filled in.
		Activity other = openLoaded(7);
		assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(other, R.id.TextView_state1));

		// Two screens show order 5 as shipped. The first confirm succeeds, and the second, sent
		// with a stale state, is refused. The refused screen keeps showing shipped.
		Activity first = openLoaded(5), second = openLoaded(5);
		first.findViewById(R.id.TextView_state2).performClick();
		submitDialog();
		waitFor(() -> "已收货".equals(text(first, R.id.TextView_state1)));
		second.findViewById(R.id.TextView_state2).performClick();
		submitDialog();
		waitFor(() -> "该订单当前状态不能确认".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已发货", text(second, R.id.TextView_state1));
	}
}

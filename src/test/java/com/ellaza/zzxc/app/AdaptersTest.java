/*
 * Robolectric tests that build one row from each of four list adapters with two sample beans and
 * check the views the row fills in. The row helper asserts a count of two before building, so
 * every test must pass exactly two items. The tests cover completing a relative picture path,
 * marking only the selected category, the index the delete callback reports, and the package row
 * texts.
 */
package com.ellaza.zzxc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellaza.zzxc.app.adapter.AdAdapter;
import com.ellaza.zzxc.app.adapter.AgentCateAdapter;
import com.ellaza.zzxc.app.adapter.AgentImgsAdapter;
import com.ellaza.zzxc.app.adapter.ChargeListAdapter;
import com.ellaza.zzxc.app.bean.AdBean;
import com.ellaza.zzxc.app.bean.CateBean;
import com.ellaza.zzxc.app.bean.ChargeBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	private View row(BaseAdapter adapter, int position) {
		assertEquals(2, adapter.getCount());
		// convertView is null, so no recycled row is reused.
		return adapter.getView(position, null, new ListView(ctx));
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void adRowCompletesARelativePicturePath() {
		AdBean relative = new AdBean(), full = new AdBean();
		relative.setUrl("/ad/1.png");
		relative.setCon("开业大酬宾");
		full.setUrl("http://shop.example/ad/2.png");
		AdAdapter adapter = new AdAdapter(ctx, Arrays.asList(relative, full));
		View row = row(adapter, 0);
		assertEquals("开业大酬宾", text(row, R.id.TextView_item_con));
		// getLoadingUriForView reads the URI ImageLoader was asked to show in that view, revealing
		// the path the adapter built.
		String uri = ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(R.id.ImageView_item_img));
		// A relative path is expected to gain the app's API base in front, while the full path at
		// row 1 is expected unchanged.
		assertTrue(uri, uri.startsWith("http://api.example/app/ad/1.png"));
		uri = ImageLoader.getInstance().getLoadingUriForView((ImageView) row(adapter, 1).findViewById(R.id.ImageView_item_img));
		assertTrue(uri, uri.startsWith("http://shop.example/ad/2.png"));
	}

	@Test
	public void cateRowMarksOnlyTheSelectedCategory() {
		CateBean a = new CateBean(), b = new CateBean();
		a.setTi("洗车");
		b.setTi("保养");
		AgentCateAdapter adapter = new AgentCateAdapter(ctx, Arrays.asList(a, b));
		// Selecting index 1 must leave row 0 with the unselected drawable.
		adapter.setSelIndex(1);
		assertEquals("洗车", text(row(adapter, 0), R.id.TextView_item_name));
		assertEquals(R.drawable.recruit_cate_unselect, selMark(row(adapter, 0)));
		assertEquals(R.drawable.recruit_cate_select, selMark(row(adapter, 1)));
	}

	private int selMark(View row) {
		// Robolectric's shadow records which resource the drawable came from, so the test can
		// compare resource IDs.
		return shadowOf(((ImageView) row.findViewById(R.id.ImageView_item_sel)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void imgCellDeleteHandsOnItsIndex() {
		AgentImgsAdapter adapter = new AgentImgsAdapter(ctx, Arrays.asList("up/1.png", "up/2.png"));
		final int[] deleted = {-1};
		adapter.setOnDelImgClickListener(new AgentImgsAdapter.OnDelImgClickListener() {
			@Override
			public void del(int index) {
				deleted[0] = index;
			}
		});
		// Row 1's delete button should report index 1 through the listener.
		row(adapter, 1).findViewById(R.id.Btn_item_del).performClick();
		assertEquals(1, deleted[0]);
	}

	@Test
	public void chargeRowNumbersThePackageAndShowsMoneyAndScore() {
		// Bean a stays unset because only row 1 is rendered.
		ChargeBean a = new ChargeBean(), b = new ChargeBean();
		b.setSmMoney("30");
		b.setSmScore(300);
		View row = row(new ChargeListAdapter(ctx, Arrays.asList(a, b)), 1);
		// The title is expected to spell the package label one character per line, followed by
		// position + 1, so row 1 reads as package 2.
		assertEquals("套\n餐\n2", text(row, R.id.TextView_item_title));
		assertEquals("￥30", text(row, R.id.TextView_item_mon));
		assertEquals("300积分", text(row, R.id.TextView_item_score));
	}
}

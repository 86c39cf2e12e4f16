/*
 * Checks the 首页 quote list and its favourites. Each row shows a quote and its source, and a tap on
 * the row or on its star toggles the favourite. Each change is written to SPUtils under homeList,
 * collectList and collectListIsEmpty. The collect button opens CollectActivity with the current
 * favourites, and the marks survive a second launch in the same test.
 */
package com.sollevia.android.wanjuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sollevia.android.wanjuan.activity.CollectActivity;
import com.sollevia.android.wanjuan.bean.HomeListBean;
import com.sollevia.android.wanjuan.util.SPUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    private static final String FIRST = "学而不思则罔，思而不学则殆。";
    private static final String SECOND = "天行健，君子以自强不息。";
    private static final String THIRD = "路漫漫其修远兮，吾将上下而求索。";

    @Test
    public void rowsShowQuoteAndNameAndTapsToggleTheFavourite() {
        RecyclerView home = (RecyclerView) page(launchAccepted(), 0).findViewById(R.id.recycler);
        assertEquals(FIRST, text(row(home, 0), R.id.item_content));
        assertEquals("孔子《论语》", text(row(home, 0), R.id.item_name));
        assertEquals(R.mipmap.wjxt_uncollect, icon(row(home, 0)));

        // A tap anywhere on the row marks it, and the later tap on img_collect alone unmarks it,
        // so both targets toggle.
        row(home, 0).performClick();
        assertEquals(R.mipmap.wjxt_collect, icon(row(home, 0)));
        // The default of true makes this fail if the key was never written.
        assertFalse(SPUtils.getInstance().getBoolean("collectListIsEmpty", true));
        // A favourite is stored as the quote joined to its source with ——, not as the quote alone.
        assertEquals(FIRST + "——孔子《论语》", SPUtils.getInstance().getDataList(HomeListBean.class, "collectList").get(0).getContent());
        assertTrue(SPUtils.getInstance().getDataList(HomeListBean.class, "homeList").get(0).getbCollect());

        row(home, 0).findViewById(R.id.img_collect).performClick();
        assertEquals(R.mipmap.wjxt_uncollect, icon(row(home, 0)));
        // The default is false here, so only a written true passes.
        assertTrue(SPUtils.getInstance().getBoolean("collectListIsEmpty", false));
        assertFalse(SPUtils.getInstance().getDataList(HomeListBean.class, "homeList").get(0).getbCollect());
    }

    @Test
    public void collectButtonOpensTheFavouritesAndBackClosesThem() throws Exception {
        MainActivity activity = launchAccepted();
        // Row 1 is SECOND; in CollectActivity the content view holds the quote without its source.
        row((RecyclerView) page(activity, 0).findViewById(R.id.recycler), 1).performClick();
        activity.findViewById(R.id.btn_collect).performClick();
        CollectActivity collect = next(activity);
        assertEquals(Collections.singletonList(SECOND), favourites(collect));

        collect.findViewById(R.id.back).performClick();
        assertTrue(collect.isFinishing());
    }

    @Test
    public void favouritesStayRightAcrossLaunches() throws Exception {
        MainActivity first = launchAccepted();
        RecyclerView home = (RecyclerView) page(first, 0).findViewById(R.id.recycler);
        row(home, 0).performClick();
        row(home, 1).performClick();

        // The new activity reads the preferences the first one wrote, so row 1 comes back marked.
        MainActivity second = launch();
        home = (RecyclerView) page(second, 0).findViewById(R.id.recycler);
        assertEquals(R.mipmap.wjxt_collect, icon(row(home, 1)));
        row(home, 2).performClick();
        // Row 0 was marked in the first launch, so this tap unmarks it, leaving rows 1 and 2:
        // SECOND then THIRD.
        row(home, 0).performClick();
        second.findViewById(R.id.btn_collect).performClick();
        assertEquals(Arrays.asList(SECOND, THIRD), favourites(next(second)));

        // Unmarking the last two leaves none, and the collect screen must then show an empty list.
        row(home, 1).performClick();
        row(home, 2).performClick();
        second.findViewById(R.id.btn_collect).performClick();
        assertEquals(Collections.emptyList(), favourites(next(second)));
    }

    private static int icon(View row) {
        // The drawable is compared by the resource it was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.img_collect)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> favourites(CollectActivity collect) {
        RecyclerView list = collect.findViewById(R.id.recycler);
        List<String> quotes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row must be on screen for row() to find it; these lists are short enough.
            quotes.add(text(row(list, i), R.id.item_content));
        }
        return quotes;
    }
}

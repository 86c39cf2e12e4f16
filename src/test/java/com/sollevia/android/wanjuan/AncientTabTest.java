/*
 * Drives the 古文 tab through MainActivity after consent is accepted. It checks the left group list
 * and the right entry list, the styling of the selected row, opening an entry's text in
 * AncientDetailActivity, and that rebuilding the page's view does not add the group titles twice.
 * Rows are always read through row(), which idles the main looper first.
 */
package com.sollevia.android.wanjuan;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevia.android.wanjuan.activity.AncientDetailActivity;
import com.sollevia.android.wanjuan.util.Util;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AncientTabTest extends AppTestBase {

    @Test
    public void firstGroupIsShownAndItsEntriesOpenTheirText() throws Exception {
        MainActivity activity = launchAccepted();
        // rb_2 is the second tab, and page index 1 is its fragment.
        activity.findViewById(R.id.rb_2).performClick();
        RecyclerView left = page(activity, 1).findViewById(R.id.left_recycler);
        RecyclerView right = page(activity, 1).findViewById(R.id.right_recycler);
        assertEquals(Arrays.asList("论语", "道德经", "孟子"), texts(left));
        // The first group starts out selected, and the right list shows that group's entries.
        assertLook(row(left, 0), true);
        assertEquals(Arrays.asList("学而时习之", "温故而知新"), texts(right));

        // The second entry of 论语 opens its full text, with the source title in book marks.
        row(right, 1).performClick();
        AncientDetailActivity detail = next(activity);
        assertEquals("《论语·为政》", text(detail.getWindow().getDecorView(), R.id.txt_name));
        assertEquals("子曰：“温故而知新，可以为师矣。”", text(detail.getWindow().getDecorView(), R.id.txt_content));
        // back finishes the detail screen instead of starting another one.
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tappingATitleSelectsItAloneAndShowsItsEntries() {
        MainActivity activity = launchAccepted();
        // No tab is clicked here: page 1 is next to the initial page 0, so the pager has already
        // built its view.
        RecyclerView left = page(activity, 1).findViewById(R.id.left_recycler);
        RecyclerView right = page(activity, 1).findViewById(R.id.right_recycler);
        // Selecting 道德经 must clear the earlier selection rather than add a second one.
        row(left, 1).performClick();
        assertLook(row(left, 0), false);
        assertLook(row(left, 1), true);
        assertLook(row(left, 2), false);
        assertEquals(Arrays.asList("道可道", "上善若水"), texts(right));
    }

    @Test
    public void rebuildingTheViewKeepsOneTitleAGroup() {
        MainActivity activity = launchAccepted();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Fragment second = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // Detach then attach destroys and re-creates the fragment's view while the same fragment
        // instance survives; commitNow applies each step at once, so getView is ready below.
        activity.getSupportFragmentManager().beginTransaction().detach(second).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(second).commitNow();
        RecyclerView left = second.getView().findViewById(R.id.left_recycler);
        // Still exactly three titles, so setting the view up again must not append the groups to
        // those already shown.
        assertEquals(Arrays.asList("论语", "道德经", "孟子"), texts(left));
    }

    /**
     * Checks every visual mark of the selected state: text colour, dot image, 20dp left padding on
     * the title and zero right margin on the row. An unselected row has these reversed.
     */
    private static void assertLook(View row, boolean selected) {
        TextView title = row.findViewById(R.id.txt);
        // Computed the same way as in the app, so a different screen density does not break the
        // comparison.
        int twenty = Util.dip2px(row.getContext(), 20f);
        int colour = selected ? R.color.wjxt_left_item_selected : R.color.wjxt_left_item_unselected;
        assertEquals(ContextCompat.getColor(row.getContext(), colour), title.getCurrentTextColor());
        // Robolectric's shadow reports which resource id produced the drawable, because drawables
        // cannot be compared directly.
        assertEquals(selected ? R.mipmap.wjxt_radius_selected : R.mipmap.wjxt_radius_select,
                shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals(selected ? twenty : 0, title.getPaddingLeft());
        assertEquals(selected ? 0 : twenty, ((RecyclerView.LayoutParams) row.getLayoutParams()).rightMargin);
    }

    /**
     * Titles of every row in adapter order. A row that is off screen has no view holder, so this
     * works only for lists that fit on screen.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), R.id.txt));
        }
        return texts;
    }
}

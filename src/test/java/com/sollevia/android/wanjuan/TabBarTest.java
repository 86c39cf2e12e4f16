/*
 * Checks the bottom tab bar and the pager. Each tab moves the pager to its page and sets the app
 * bar title, and the collect button shows only on page 0. A finger drag across the pager must
 * leave it on page 0.
 */
package com.sollevia.android.wanjuan;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TabBarTest extends AppTestBase {

    @Test
    public void tabsSwitchPageTitleAndCollectButton() {
        MainActivity activity = launchAccepted();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TextView title = activity.findViewById(R.id.app_bar_title);
        View collect = activity.findViewById(R.id.btn_collect);
        // The order starts away from rb_1, because the pager opens on page 0, and ends on rb_1 to
        // check the way back.
        int[] tabs = {R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_1};
        int[] pages = {1, 2, 3, 0};
        String[] titles = {"古文", "作者", "我的", "首页"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
            assertEquals(titles[i], title.getText().toString());
            assertEquals(pages[i] == 0 ? View.VISIBLE : View.GONE, collect.getVisibility());
        }
    }

    @Test
    public void swipingDoesNotChangePage() {
        MainActivity activity = launchAccepted();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // A down near the right edge followed by leftward moves in 30-pixel steps forms a swipe
        // toward the next page.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        for (int x = pager.getWidth() - 40; x > 0; x -= 30) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 5, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, 1, y, 0));
        // The page stays 0 because NoScrollVP's touch handlers return false and nothing calls
        // setCurrentItem.
        assertEquals(0, pager.getCurrentItem());
    }
}

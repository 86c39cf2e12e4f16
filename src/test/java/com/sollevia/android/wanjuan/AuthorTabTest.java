/*
 * Checks the 作者 tab. The first and last author rows must show their name and portrait. Tapping a
 * row must open AuthorDetailActivity with that author's name and the same text as the row, and its
 * back button must close it.
 */
package com.sollevia.android.wanjuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollevia.android.wanjuan.activity.AuthorDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthorTabTest extends AppTestBase {

    @Test
    public void rowsShowAuthorsAndOpenTheirText() throws Exception {
        MainActivity activity = launchAccepted();
        activity.findViewById(R.id.rb_3).performClick();
        RecyclerView list = page(activity, 2).findViewById(R.id.recycler);
        assertEquals("孔子", text(row(list, 0), R.id.item_name));
        assertEquals(R.mipmap.wjxt_author_one, portrait(row(list, 0)));
        // Row 9 starts off screen; scrolling, then the idle inside row(), gives it a view holder.
        list.scrollToPosition(9);
        View last = row(list, 9);
        assertEquals("王安石", text(last, R.id.item_name));
        assertEquals(R.mipmap.wjxt_author_ten, portrait(last));

        last.performClick();
        AuthorDetailActivity detail = next(activity);
        View screen = detail.getWindow().getDecorView();
        assertEquals("王安石", text(screen, R.id.txt_name));
        // Compared with the row instead of a literal, so this checks only that the text is handed
        // over unchanged.
        assertEquals(text(last, R.id.item_content), text(screen, R.id.txt_content));
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    private static int portrait(View row) {
        // The portrait is the view's background rather than an ImageView source, so the
        // background's shadow gives its resource id.
        return shadowOf(row.findViewById(R.id.img_author).getBackground()).getCreatedFromResId();
    }
}

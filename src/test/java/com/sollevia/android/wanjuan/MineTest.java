/*
 * Checks that each row of the 我的 tab opens WebViewActivity with its own URL, title flag and shown
 * title.
 */
package com.sollevia.android.wanjuan;

import android.widget.TextView;

import com.sollevia.android.wanjuan.activity.WebViewActivity;
import com.sollevia.android.wanjuan.constant.Constant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MineTest extends AppTestBase {

    @Test
    public void rowsOpenTheirPages() throws Exception {
        MainActivity activity = launchAccepted();
        activity.findViewById(R.id.rb_4).performClick();
        int[] rows = {R.id.txt_service, R.id.txt_privacy, R.id.txt_feedback};
        String[] urls = {Constant.serviceUrl, Constant.privacyUrl, Constant.feedbackUrl};
        // The flags follow MineFragment: service 1, privacy 0, feedback 2, with the title each one
        // produces in titles.
        int[] flags = {1, 0, 2};
        String[] titles = {"用户协议", "隐私政策", "意见反馈"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // next() takes each intent off the queue, so every click yields exactly one new
            // intent.
            WebViewActivity web = next(activity);
            assertEquals(urls[i], web.getIntent().getStringExtra("webUrl"));
            assertEquals(flags[i], web.getIntent().getIntExtra("flag", -1));
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.title)).getText().toString());
        }
    }
}

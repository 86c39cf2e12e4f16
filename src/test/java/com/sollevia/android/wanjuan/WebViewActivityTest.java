/*
 * Checks WebViewActivity. It must load the URL passed from the 我的 feedback row. Its WebViewClient
 * claims every link, loading http(s) addresses in the same view and leaving other schemes
 * unloaded. The back button finishes it, and an unrecognised flag leaves the title as the layout
 * set it.
 */
package com.sollevia.android.wanjuan;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.sollevia.android.wanjuan.activity.WebViewActivity;
import com.sollevia.android.wanjuan.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestBase {

    @Test
    public void loadsItsUrlKeepsHttpLinksAndBackCloses() throws Exception {
        MainActivity activity = launchAccepted();
        activity.findViewById(R.id.rb_4).performClick();
        activity.findViewById(R.id.txt_feedback).performClick();
        WebViewActivity web = next(activity);
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(Constant.feedbackUrl, shadowOf(view).getLastLoadedUrl());

        // true means the client handled the link itself; the shadow then records the new address
        // as the last one loaded.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://web.example/next"));
        assertEquals("https://web.example/next", shadowOf(view).getLastLoadedUrl());
        // A non-http scheme is also claimed but not loaded, so the last loaded address stays the
        // previous one.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        assertEquals("https://web.example/next", shadowOf(view).getLastLoadedUrl());

        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void unknownFlagKeepsTheLayoutTitle() {
        // Started directly, without MainActivity, so that it can pass a flag outside 0 to 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webUrl", Constant.serviceUrl).putExtra("flag", 7);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // No title is set for flag 7, so the text stays as the layout gave it.
        assertEquals("", ((TextView) web.findViewById(R.id.title)).getText().toString());
    }
}

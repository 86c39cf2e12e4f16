/*
 * Checks the consent dialog that covers MainActivity on first launch. Accepting it hides both the
 * cover and the dialog, and they stay hidden on later launches. Its two links open WebViewActivity
 * with the matching URL, flag and title. Texts set on the PrivateDialog singleton before launch
 * are the ones it shows.
 */
package com.sollevia.android.wanjuan;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sollevia.android.wanjuan.activity.WebViewActivity;
import com.sollevia.android.wanjuan.constant.Constant;
import com.sollevia.android.wanjuan.dialog.PrivateDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ConsentTest extends AppTestBase {

    @Test
    public void firstLaunchAsksOnceAndAcceptIsRemembered() {
        MainActivity first = launch();
        // frame_layout covers the screen while consent is pending.
        View cover = first.findViewById(R.id.frame_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_confirg).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, cover.getVisibility());

        // A second launch in the same test shares stored preferences, so the accepted state
        // carries over.
        MainActivity second = launch();
        assertEquals(View.GONE, second.findViewById(R.id.frame_layout).getVisibility());
        // The same object as before shows that no new dialog was shown this time.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void messageLinksOpenThePagesTheyName() throws Exception {
        MainActivity activity = launch();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        // The word and URL arrays below expect the privacy link first and the service link second.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] words = {"《隐私政策》", "用户协议"};
        String[] urls = {Constant.privacyUrl, Constant.serviceUrl};
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            // Calling onClick directly runs the span's handler without hit-testing the text.
            spans[i].onClick(message);
            WebViewActivity web = next(activity);
            assertEquals(urls[i], web.getIntent().getStringExtra("webUrl"));
            // The flags match MineFragment's: 0 for privacy and 1 for service; the default of -1
            // makes a missing extra fail.
            assertEquals(i, web.getIntent().getIntExtra("flag", -1));
            // The title is the link word without book marks, so 《隐私政策》 becomes 隐私政策.
            assertEquals(words[i].replaceAll("[《》]", ""), ((TextView) web.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void textsSetOnTheDialogAreShown() {
        // Appends to the stock message so the test can tell a custom message from the default one.
        String message = RuntimeEnvironment.getApplication().getString(R.string.private_message) + "谢谢。";
        // Set before launch() because the activity shows this singleton; AppTestBase cleared it,
        // so these setters start from a new instance.
        PrivateDialog.getInstance().title("提示").message(message).sure("好").cancel("不用");
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.dialog_message));
        assertEquals("好", text(dialog.getWindow().getDecorView(), R.id.dialog_confirg));
        assertEquals("不用", text(dialog.getWindow().getDecorView(), R.id.dialog_cancel));
    }
}

/*
 * Base class for the app's Robolectric tests. Before each test it resets two static singletons by
 * reflection and sets the clock. Its helpers launch MainActivity, accept consent, follow started
 * intents and read views from the pager and its lists. Tests chain them: launch or launchAccepted,
 * then page and row to reach a list row, then next to open the screen a click asked for.
 */
package com.sollevia.android.wanjuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.android.wanjuan.dialog.PrivateDialog;
import com.sollevia.android.wanjuan.util.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test is a fresh install in a fresh process: the app's singletons start empty, and the
 * device has been up for a while, as it is before any app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        // Nulling mSp and instance forces SPUtils and PrivateDialog to be rebuilt for each test's
        // new application, so stored values and dialog texts from one test do not carry into the
        // next. A renamed field makes getDeclaredField throw and fails every test.
        for (Field field : new Field[]{SPUtils.class.getDeclaredField("mSp"), PrivateDialog.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // SystemClock here is Robolectric's controlled clock, so this sets the time every test
        // starts from.
        SystemClock.setCurrentTimeMillis(60_000);
    }

    protected static MainActivity launch() {
        // Each call builds a new activity; stored preferences persist between calls within one
        // test, which ConsentTest and HomeTest rely on for a second launch.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches and accepts the consent dialog. */
    protected static MainActivity launchAccepted() {
        MainActivity activity = launch();
        // Relies on a dialog being shown during setup; on a launch where consent is already
        // stored, no new dialog appears and this would click the earlier one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirg).performClick();
        return activity;
    }

    /** Starts the activity that {@code from} last asked for, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the queue, so each intent is followed
        // once; if nothing was started the result is null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The caller picks T by assignment; a wrong type shows up as a ClassCastException at that
        // assignment.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of tab page {@code index}: 0 首页, 1 古文, 2 作者, 3 我的. */
    protected static View page(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // getItem returns the fragment held in the adapter's list; getView is null for a page the
        // pager has not built yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The row at {@code position}, after the list has caught up with its changes. */
    protected static View row(RecyclerView recycler, int position) {
        // Idling runs pending layout passes so rows reflect the latest adapter changes;
        // findViewHolderForAdapterPosition is null for a row not on screen, so far rows need
        // scrollToPosition first.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

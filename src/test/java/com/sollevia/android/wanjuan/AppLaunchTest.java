/*
 * Checks the launcher entry point. The manifest's application class must be AppApplication, and
 * the launch intent must resolve to MainActivity. Starting MainActivity from that intent must fill
 * the pager pages with their expected row counts.
 */
package com.sollevia.android.wanjuan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppLaunchTest extends AppTestBase {

    @Test
    public void launcherStartsMainActivityWithItsTabsFilled() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        // Asks the package manager, as the home screen does, instead of naming MainActivity
        // directly, so a manifest change shows up here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start, resume and makes the activity visible; consent is not
        // accepted, so the lists must already be filled while the dialog is showing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(4, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The expected counts are 6 quotes on 首页, 3 group titles on 古文 and 10 authors on 作者.
        assertEquals(6, ((RecyclerView) page(activity, 0).findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) page(activity, 1).findViewById(R.id.left_recycler)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) page(activity, 2).findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}

/*
 * Checks MainActivity's settings tab. Tapping id_setting hides the home fragment and shows the
 * second one. Each settings row is then clicked in turn to read the intent it starts or the toast
 * it shows. The exit row shows a confirm dialog whose cancel leaves the activity running. A second
 * test puts a SettingFragment from Fragment.instantiate in place and checks that its share row
 * still opens a chooser. tearDown clears ADSDK.mIsGDT.
 */
package com.telmerel.xlworkflow.Fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.telmerel.xlworkflow.AD.ADSDK;
import com.telmerel.xlworkflow.Activity.MainActivity;
import com.telmerel.xlworkflow.Activity.PermissionActivity;
import com.telmerel.xlworkflow.Activity.WebViewActivity;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings tab of MainActivity and what each row opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ADSDK.mIsGDT = false;
    }

    /**
     * Clicks a row and idles, then returns the newest started intent, or null when the row started
     * nothing.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        Screens.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingRowsOpenTheirPagesAndExitAsksFirst() {
        main.findViewById(R.id.id_setting).performClick();
        Screens.idle();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // The home fragment at index 0 stays added but hidden while the fragment at index 1 shows.
        assertTrue(fragments.get(0) instanceof HomeFragment);
        assertTrue(fragments.get(0).isHidden());
        assertFalse(fragments.get(1).isHidden());

        click(R.id.bt_version);
        // The version row starts no activity; only its toast is checked.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        Intent mail = click(R.id.bt_email);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail row starts a SENDTO intent with a mailto address.
        assertEquals("mailto", mail.getData().getScheme());
        Intent share = click(R.id.bt_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's text ends
        // with the package name.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));
        Intent privacy = click(R.id.bt_private);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Both web rows pass ADSDK.HOST plus a fixed page path as the url extra.
        assertEquals(ADSDK.HOST + "/private.html", privacy.getStringExtra("url"));
        assertEquals(ADSDK.HOST + "/server.html", click(R.id.bt_server).getStringExtra("url"));
        assertEquals(PermissionActivity.class.getName(), click(R.id.bt_per).getComponent().getClassName());

        click(R.id.id_bt_exit);
        Dialog exit = Screens.dialog();
        assertEquals("您是否要退出APP?", Screens.text(exit.getWindow().getDecorView(), R.id.id_message).toString());
        exit.findViewById(R.id.id_cancel).performClick();
        assertFalse(exit.isShowing());
        // Cancel closes the dialog and the activity is not finishing, so the app stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsTheFrameworkRecreatesStillShare() {
        Fragment setting = Fragment.instantiate(main, SettingFragment.class.getName());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.id_fragment, setting).commitNow();
        // Clicks the share row inside the fragment's own view, since that fragment now fills
        // id_fragment.
        setting.getView().findViewById(R.id.bt_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }
}

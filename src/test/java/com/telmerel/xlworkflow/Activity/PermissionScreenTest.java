/*
 * Checks the permission page reached from MainActivity's tip, and the service tip shown outside
 * any activity. The first test reads each row's state label, clicks each row and reads the action
 * it starts. It then enables the service and overlays and pauses and resumes the page so the
 * labels are read again. The second test broadcasts a run request and checks the overlay tip and
 * its confirm button. tearDown clears ADSDK.mIsGDT after each test.
 */
package com.telmerel.xlworkflow.Activity;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;

import com.telmerel.xlworkflow.AD.ADSDK;
import com.telmerel.xlworkflow.As.SDK.Action.Accessibility;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission page, opened from the home screen's permission tip. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ADSDK.mIsGDT = false;
    }

    /**
     * Joins the as, op and bg state labels with commas, in that order, so one assertion covers all
     * three.
     */
    private String states(PermissionActivity page) {
        return Screens.text(page.findViewById(R.id.id_as_layout), R.id.id_as_state) + ","
                + Screens.text(page.findViewById(R.id.id_op_layout), R.id.id_op_state) + ","
                + Screens.text(page.findViewById(R.id.id_bg_layout), R.id.id_bg_state);
    }

    /**
     * Each call consumes one queued started intent, so every check matches exactly one row click.
     */
    private String opens(PermissionActivity page, int row) {
        page.findViewById(row).performClick();
        return shadowOf(app).getNextStartedActivity().getAction();
    }

    @Test
    public void pageShowsEachStateOpensItsSettingAndRefreshesOnResume() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_permission_dialog_layout).performClick();
        // The tip's click starts PermissionActivity, and that same intent builds the page, so the
        // page opens the way the tip asked.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class, intent).setup();
        PermissionActivity page = controller.get();
        assertEquals("去开启,去开启,去开启", states(page));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, opens(page, R.id.id_as_layout));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opens(page, R.id.id_op_layout));
        // The bg row opens the same overlay setting as the op row.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opens(page, R.id.id_bg_layout));

        // Android keeps enabled accessibility services as flattened component names in this secure
        // setting, so writing the service's name marks it on.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, Accessibility.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing then resuming runs onResume; the assertion below relies on the page rereading
        // the states there.
        controller.pause().resume();
        assertEquals("已开启,已开启,已开启", states(page));
    }

    @Test
    public void serviceTipOutsideAnActivityShowsAsAnOverlayAndOpensTheSetting() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // MyApp's receiver answers a run request with the service off by the tip, from its own context.
        app.sendBroadcast(new Intent("ExecuteAuto").putExtra("autoID", "none"));
        Dialog tip = Screens.dialog();
        assertTrue(tip.isShowing());
        // TYPE_APPLICATION_OVERLAY is the window type that can show without an activity, which is
        // how a tip raised from the application context appears.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, tip.getWindow().getAttributes().type);
        tip.findViewById(R.id.id_sure).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}

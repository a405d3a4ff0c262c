/*
 * Changes TimeSettingActivity's lock switch, app switch and radio buttons and checks that each
 * change reached FloatUtil's stored values. It then opens a second instance to check that the
 * stored values are shown again. The title bar's third child opens a reset dialog. Its confirm
 * puts the switches and radio back to their defaults, both on screen and in storage.
 */
package com.telmerel.xlworkflow.Activity;

import android.app.Dialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.RadioButton;

import com.telmerel.xlworkflow.Float.FloatUtil;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Screens;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** TimeSettingActivity's switches, radio and reset dialog, as stored and as shown again. */
@RunWith(RobolectricTestRunner.class)
public class TimeSettingScreenTest {

    private TimeSettingActivity open() {
        return Robolectric.buildActivity(TimeSettingActivity.class).setup().get();
    }

    /**
     * Reads a SwitchCompat's checked state by view id.
     */
    private boolean checked(TimeSettingActivity activity, int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesAndRadioAreStoredShownOnReopenAndReset() {
        TimeSettingActivity first = open();
        assertFalse(checked(first, R.id.id_lock_switch));
        first.findViewById(R.id.id_lock_switch).performClick();
        assertTrue(FloatUtil.getLockStop(first));
        // The app switch's start state is read rather than assumed, and clicking its row must flip
        // both the view and the stored value.
        boolean clearApp = checked(first, R.id.id_app_switch);
        first.findViewById(R.id.id_app_layout).performClick();
        assertEquals(!clearApp, checked(first, R.id.id_app_switch));
        assertEquals(!clearApp, FloatUtil.getClearAPP(first));
        first.findViewById(R.id.id_bt4).performClick();
        // Choosing bt4 stores 0 as the top tip value.
        assertEquals(0, FloatUtil.getTopTip(first));

        // A fresh activity must take its state from storage, not from the first instance's views.
        TimeSettingActivity again = open();
        assertTrue(checked(again, R.id.id_lock_switch));
        assertEquals(!clearApp, checked(again, R.id.id_app_switch));
        assertTrue(((RadioButton) again.findViewById(R.id.id_bt4)).isChecked());

        ((TitleBarView) again.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        Dialog reset = Screens.dialog();
        // After the confirm, the dialog is closed, lock is off, the app switch is on and bt5 is
        // chosen. The lock value is stored as off too.
        reset.findViewById(R.id.tv_sure).performClick();
        assertFalse(reset.isShowing());
        assertFalse(checked(again, R.id.id_lock_switch));
        assertTrue(checked(again, R.id.id_app_switch));
        assertTrue(((RadioButton) again.findViewById(R.id.id_bt5)).isChecked());
        assertFalse(FloatUtil.getLockStop(again));
    }
}

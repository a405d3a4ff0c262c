/*
 * Starts MainActivity twice against the same table and checks that demo workflows are added on the
 * first start only. Clearing MyApp.mIsInit makes the first start count as a first launch. After
 * one demo is deleted, the second start leaves a single row, so the demos were not imported again.
 */
package com.telmerel.xlworkflow.Activity;

import android.os.Looper;

import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Auto.ActionEnum;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DemoImportTest {

    /**
     * Builds MainActivity, idles the main looper so any posted import has run, and returns the
     * table's rows.
     */
    private List<AutoBean> start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return AutoBeanSqlUtil.getInstance().searchAll();
    }

    @Test
    public void demoWorkflowsAreImportedOnTheFirstStartOnly() {
        MyApp.mIsInit = false;
        List<AutoBean> first = start();
        assertEquals(2, first.size());
        AutoBean demo = first.get(0);
        assertEquals("返回桌面", demo.getAutoName());
        // Index 1 is the second action of the first demo workflow.
        assertEquals(ActionEnum.Action_home, demo.getActionList().get(1).getActionEnum());

        AutoBeanSqlUtil.getInstance().delByID(demo.getAutoID());
        assertEquals(1, start().size());
    }
}

/*
 * Drives the workflow editor end to end under Robolectric. The home screen's add button opens
 * AddTasdkActivity, its name and trigger rows open input dialogs, and ChoseActionActivity adds
 * picked actions to the static AutoUtils.mActionBeanList, which the editor lists and saves. Each
 * test checks that bad input is refused, through the latest toast and whether the dialog stays
 * open. It then checks what reached the database, the home list, the drag handle or the play
 * button. Screens is reset before each test and the ad flag is cleared after it.
 */
package com.telmerel.xlworkflow.Activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TimePicker;

import com.telmerel.xlworkflow.AD.ADSDK;
import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Auto.ActionEnum;
import com.telmerel.xlworkflow.Auto.AutoUtils;
import com.telmerel.xlworkflow.Auto.DetailBean;
import com.telmerel.xlworkflow.Auto.ExecuteEnum;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.Constants;
import com.telmerel.xlworkflow.Screens;
import com.youyi.yyviewsdklibrary.View.MySearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A workflow made in AddTasdkActivity, with its actions picked in ChoseActionActivity. */
@RunWith(RobolectricTestRunner.class)
public class AddWorkflowTest {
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
        // Cleared after each test so the static ad flag does not carry into the next one.
        ADSDK.mIsGDT = false;
    }

    /** A new picker with the list searched down to that action; returns its row. */
    private View pick(String name) {
        // A new activity per call, so each pick searches the full action list.
        ChoseActionActivity chose = Robolectric.buildActivity(ChoseActionActivity.class).setup().get();
        ((MySearchView) chose.findViewById(R.id.id_my_search_view)).setText(name);
        ListView actions = chose.findViewById(R.id.id_action_listview);
        // The search must leave exactly one match; otherwise row 0 might be a different action.
        assertEquals(1, actions.getAdapter().getCount());
        // Clicking the returned row adds the action, and its bt_play button test-runs it.
        return actions.getAdapter().getView(0, null, actions);
    }

    private ActionBean last() {
        // Returns the most recently added action. On an empty list, get(-1) throws
        // IndexOutOfBoundsException.
        return AutoUtils.mActionBeanList.get(AutoUtils.mActionBeanList.size() - 1);
    }

    @Test
    public void workflowMadeInTheEditorIsSavedAndListedAtHome() {
        main.findViewById(R.id.top_add).performClick();
        // Taken from the application's record of started activities, which holds the editor that
        // the add button opened.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<AddTasdkActivity> controller = Robolectric.buildActivity(AddTasdkActivity.class, intent).setup();
        AddTasdkActivity add = controller.get();

        add.findViewById(R.id.id_name_layout).performClick();
        // A single space trims to empty, so the name dialog shows the empty-content warning and
        // stays open. The same dialog then closes once a real name is entered.
        Dialog name = Screens.enter(R.id.id_edit, " ");
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isShowing());
        Screens.enter(R.id.id_edit, "早安");
        assertFalse(name.isShowing());
        assertEquals("早安", Screens.text(add.getWindow().getDecorView(), R.id.tv_action_name).toString());

        add.findViewById(R.id.id_execute_layout).performClick();
        GridView triggers = Screens.dialog().findViewById(R.id.id_gridview);
        // Grid item 1 opens the time picker. Hour 7 and minute 30 come back as the zero-padded
        // "07:30".
        triggers.getAdapter().getView(1, null, triggers).performClick();
        TimePicker picker = Screens.dialog().findViewById(R.id.id_time_picker);
        picker.setCurrentHour(7);
        picker.setCurrentMinute(30);
        Screens.dialog().findViewById(R.id.id_sure).performClick();
        assertEquals("07:30", Screens.text(add.getWindow().getDecorView(), R.id.id_execute_detail).toString());

        add.findViewById(R.id.bt_add_action).performClick();
        assertEquals(ChoseActionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Each pick opens a fresh picker. The back key is added as it is, while the single click
        // first asks for X and Y.
        pick("返回键").performClick();
        pick("单击").performClick();
        ((EditText) Screens.dialog().findViewById(R.id.id_edit_one)).setText("100");
        // An empty Y is refused with its own warning, and the X/Y dialog stays open until 200 is
        // entered.
        Dialog xy = Screens.enter(R.id.id_edit_two, "");
        assertEquals("请输入正确的Y坐标", ShadowToast.getTextOfLatestToast());
        Screens.enter(R.id.id_edit_two, "200");
        assertFalse(xy.isShowing());
        controller.pause().resume();

        RecyclerView rows = add.findViewById(R.id.recycler_view);
        // Two rows: the back key, then the click.
        assertEquals(2, rows.getAdapter().getItemCount());
        View click = Screens.row(rows, 1);
        click.findViewById(R.id.id_time_layout).performClick();
        // The row's delay goes through the millisecond editor. 1500 comes back as the "1500毫秒"
        // label and later as getDelay.
        Screens.enter(R.id.id_edit, "1500");
        assertEquals("1500毫秒", Screens.text(click, R.id.id_time).toString());
        click.performClick();
        // Entry 5 of the row's menu adds a third row, and that row's delete button brings the
        // count back to 2.
        Screens.menu(5);
        assertEquals(3, rows.getAdapter().getItemCount());
        Screens.row(rows, 2).findViewById(R.id.id_del).performClick();
        assertEquals(2, rows.getAdapter().getItemCount());

        add.findViewById(R.id.bt_save).performClick();
        // Saving shows the success toast, closes the editor and writes one AutoBean. It holds the
        // name, the 07:30 time trigger and both actions in order, with the tap at X 100, Y 200 and
        // 1500 ms.
        assertEquals("指令保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<AutoBean> saved = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, saved.size());
        AutoBean autoBean = saved.get(0);
        assertEquals("早安", autoBean.getAutoName());
        assertEquals(ExecuteEnum.time, autoBean.getExecuteEnum());
        assertEquals("07:30", autoBean.getExecuteDetailBean().getTimerBean().getTime());
        assertEquals(ActionEnum.Action_back, autoBean.getActionList().get(0).getActionEnum());
        ActionBean tap = autoBean.getActionList().get(1);
        assertEquals(ActionEnum.Click_one, tap.getActionEnum());
        assertEquals(100, tap.getDetailBean().getClickX());
        assertEquals(200, tap.getDetailBean().getClickY());
        assertEquals(1500, tap.getDelay());

        // The home activity is the same one built in setUp; once Screens.idle has run, its list
        // shows the saved workflow in the first row.
        Screens.idle();
        RecyclerView home = main.findViewById(R.id.recyclerView);
        assertEquals("早安", Screens.text(Screens.row(home, 0), R.id.id_name).toString());
    }

    @Test
    public void editorReopensWithOneDividerAndARowDraggedByItsHandleIsRestoredOnRelease() {
        // Two back-key actions are picked, then resumeAddActivity starts a new editor on them.
        AutoUtils.gotAddActionActivity(main, "", "");
        pick("返回键").performClick();
        pick("返回键").performClick();
        AutoUtils.resumeAddActivity(main);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AddTasdkActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AddTasdkActivity> controller = Robolectric.buildActivity(AddTasdkActivity.class, intent).setup();
        // Two pause and resume cycles must still leave exactly one divider on the list.
        controller.pause().resume().pause().resume();
        RecyclerView rows = controller.get().findViewById(R.id.recycler_view);
        assertEquals(1, rows.getItemDecorationCount());

        View row = Screens.row(rows, 0);
        long time = SystemClock.uptimeMillis();
        // Pressing the sort handle at (0,0) dims the row to half alpha. The up event on the list
        // brings it back to full alpha.
        row.findViewById(R.id.id_sort).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(0.5f, row.getAlpha(), 0f);
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1f, row.getAlpha(), 0f);
    }

    @Test
    public void testButtonRunsParameterlessActionsAndTheEditorRefusesInvalidParameters() {
        AutoUtils.gotAddActionActivity(main, "", "");
        // Created before the plays so that it sees the runs they start.
        Screens.Runs runs = new Screens.Runs();
        pick("结束工作流").findViewById(R.id.bt_play).performClick();
        runs.stop();
        // The end-workflow action takes no parameters, so play runs it right away as one
        // start-action run.
        assertEquals(ActionEnum.Other_stop, runs.of(Constants.DOAUTO_TYPE_START_ACTION).get(0).getActionBean().getActionEnum());

        // An action that needs the accessibility service, which is off: a tip instead of a run.
        pick("返回键").findViewById(R.id.bt_play).performClick();
        Dialog tip = Screens.dialog();
        assertTrue(tip.isShowing());
        // Sure on the tip opens the system accessibility settings.
        tip.findViewById(R.id.id_sure).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // A click needs coordinates, so play is refused with a toast and the run count stays at 1.
        pick("单击").findViewById(R.id.bt_play).performClick();
        assertEquals("此动作需要先添加才可以测试!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, runs.of(Constants.DOAUTO_TYPE_START_ACTION).size());

        // Random delay refuses min 5 with max 2, and also 0 with 0. It accepts 2 and 5, which
        // become min and max.
        pick("随机延时").performClick();
        ((EditText) Screens.dialog().findViewById(R.id.id_edit_one)).setText("5");
        Dialog random = Screens.enter(R.id.id_edit_two, "2");
        assertEquals("最大延时须大于0，且不小于最小延时！", ShadowToast.getTextOfLatestToast());
        ((EditText) random.findViewById(R.id.id_edit_one)).setText("0");
        Screens.enter(R.id.id_edit_two, "0");
        assertTrue(random.isShowing());
        ((EditText) random.findViewById(R.id.id_edit_one)).setText("2");
        Screens.enter(R.id.id_edit_two, "5");
        assertFalse(random.isShowing());
        DetailBean detail = last().getDetailBean();
        assertEquals(2, detail.getMinNum());
        assertEquals(5, detail.getMaxNum());

        pick("打开应用").performClick();
        // Menu row 0 stores the test app's own package name.
        Screens.menu(0);
        assertEquals(app.getPackageName(), last().getDetailBean().getPackName());

        pick("音量设置").performClick();
        Screens.enter(R.id.id_edit_one, "8");
        assertEquals(8, last().getDetailBean().getValue());
        // Three actions were added: random delay, open app and volume. The plays and refused
        // entries added none.
        assertEquals(3, AutoUtils.mActionBeanList.size());
    }
}

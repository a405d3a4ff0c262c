/*
 * Saves, reads, copies and deletes workflows through the AutoBeanSqlUtil singleton, with the
 * helper reinitialised from the app context before each test. The static workflow factory builds a
 * one-action workflow that BackupRestoreTest also uses. The round-trip test compares whole JSON
 * snapshots after a second initialisation. The copy test clones by JSON, clears the row id and
 * sets a fresh autoID and the next sort number, then deletes by id and by name.
 */
package com.telmerel.xlworkflow.Bean.SQL;

import com.google.gson.Gson;
import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Auto.ActionEnum;
import com.telmerel.xlworkflow.Auto.DetailBean;
import com.telmerel.xlworkflow.Auto.ExecuteDetailBean;
import com.telmerel.xlworkflow.Auto.ExecuteEnum;
import com.telmerel.xlworkflow.Bean.TimerBean;
import com.telmerel.xlworkflow.Util.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Saving, reading, copying and deleting workflows through AutoBeanSqlUtil, the way
 * AddTasdkActivity and HomeFragment use it.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowStoreTest {

    private AutoBeanSqlUtil sql;

    @Before
    public void setUp() {
        sql = AutoBeanSqlUtil.getInstance();
        // Runs before every test, so the singleton works against the current test's application
        // context.
        sql.initDbHelp(MyApp.getContext());
    }

    /** A workflow as AddTasdkActivity.saveData builds it. */
    public static AutoBean workflow(String id, String name, int sortNum) {
        List<ActionBean> actions = new ArrayList<>();
        // The single step is the back key with a 1000 ms delay, enabled, at sort 0.
        actions.add(new ActionBean("返回键", ActionEnum.Action_back, null, "", 1000, 0, true, TimeUtils.getCurrentTime()));
        return new AutoBean(null, id, name, ExecuteEnum.click, new ExecuteDetailBean(), actions, 1, true,
                1080, 1920, "", sortNum, TimeUtils.getCurrentTime());
    }

    @Test
    public void savedWorkflowReadsBackWithActionsTriggerAndTimer() {
        ExecuteDetailBean trigger = new ExecuteDetailBean();
        // TimerBean(8, 5) is read back as 08:05, so hour and minute come back zero-padded.
        trigger.setTimerBean(new TimerBean(8, 5));
        DetailBean detail = new DetailBean();
        detail.setText("早上好");
        List<ActionBean> actions = new ArrayList<>();
        // The detail goes in both as an object and as its JSON string, the two forms the
        // ActionBean constructor takes.
        actions.add(new ActionBean("文字输入", ActionEnum.Text_input_form01, detail, new Gson().toJson(detail), 1500, 0, true, TimeUtils.getCurrentTime()));
        // A disabled step with a mark checks that the enable flag and the mark survive the round
        // trip.
        ActionBean off = new ActionBean("返回键", ActionEnum.Action_back, null, "", 300, 1, false, TimeUtils.getCurrentTime());
        off.setActionMark("退出");
        actions.add(off);
        AutoBean saved = new AutoBean(null, TimeUtils.createID(), "早安", ExecuteEnum.time, trigger, actions, 3, true,
                1080, 1920, "", sql.searchAll().size(), TimeUtils.getCurrentTime());
        sql.add(saved);

        sql.initDbHelp(MyApp.getContext()); // a new session: read from the table, not a cached object
        AutoBean read = sql.searchByID(saved.getAutoID());

        // Comparing the Gson forms checks every serialised field at once, including the nested
        // trigger, timer and action details.
        assertEquals(new Gson().toJson(saved), new Gson().toJson(read));
        assertEquals(ExecuteEnum.time, read.getExecuteEnum());
        assertEquals("08:05", read.getExecuteDetailBean().getTimerBean().getTime());
        assertEquals("早上好", read.getActionList().get(0).getDetailBean().getText());
        assertEquals("退出", read.getActionList().get(1).getActionMark());
        // Filtering by the time trigger returns this one row.
        assertEquals(1, sql.searchAllTime(ExecuteEnum.time).size());
    }

    @Test
    public void copyAddsSecondWorkflowAndDeleteRemovesOneByIdOrByName() {
        sql.add(workflow("w1", "回家", 0));
        AutoBean source = sql.searchByID("w1");
        // HomeFragment's "复制指令"
        AutoBean copy = new Gson().fromJson(new Gson().toJson(source), AutoBean.class);
        // A cleared row id and a new autoID make the clone insert as a second row instead of
        // matching the source.
        copy.setId(null);
        copy.setAutoID(TimeUtils.createID());
        copy.setSortNum(sql.searchAll().size());
        sql.add(copy);
        assertEquals(2, sql.searchAll().size());
        assertEquals(ActionEnum.Action_back, sql.searchByID(copy.getAutoID()).getActionList().get(0).getActionEnum());

        // HomeFragment's "del": by id, and by name for a workflow without one
        sql.delByID("w1");
        assertNull(sql.searchByID("w1"));
        // A workflow with a null autoID can only be found by name, which the name delete below
        // relies on.
        sql.add(workflow(null, "旧指令", 5));
        assertEquals(2, sql.searchAll().size());
        sql.delByName("旧指令");
        assertEquals(1, sql.searchAll().size());
        // Only the copy remains, so neither delete touched it.
        assertEquals(copy.getAutoID(), sql.searchAll().get(0).getAutoID());
    }
}

/*
 * Runs workflows end to end through the events and broadcasts the app handles, and reads the
 * results from Robolectric shadows. These cover gestures and global actions on the service, node
 * actions, toasts, started intents, alarms, audio and system settings. setUp installs a fresh
 * default EventBus with this test's MyApp and clears SDK's flags. It also detaches EvenSDK and
 * runs init before creating the service. tearDown posts a stop, waits for it, then removes the
 * panel, EvenSDK and the service.
 */
package com.telmerel.xlworkflow;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Activity.MainActivity;
import com.telmerel.xlworkflow.As.SDK.Action.Accessibility;
import com.telmerel.xlworkflow.As.SDK.Event.EvenSDK;
import com.telmerel.xlworkflow.As.SDK.SDK;
import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Auto.ActionEnum;
import com.telmerel.xlworkflow.Auto.AutoThread;
import com.telmerel.xlworkflow.Auto.DetailBean;
import com.telmerel.xlworkflow.Auto.ExecuteDetailBean;
import com.telmerel.xlworkflow.Auto.ExecuteEnum;
import com.telmerel.xlworkflow.Bean.DoAutoBean;
import com.telmerel.xlworkflow.Bean.InitFloatBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.Bean.TimerBean;
import com.telmerel.xlworkflow.Float.FloatUtil;
import com.telmerel.xlworkflow.Float.FloatWindow;
import com.telmerel.xlworkflow.Util.Constants;
import com.telmerel.xlworkflow.Util.FloatManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityService.GestureDispatch;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static android.accessibilityservice.AccessibilityService.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The runner, driven by the events the app posts: a run reaching the accessibility service, the
 * pause panel, the broadcasts, time trigger and screen off that start and stop runs, and the
 * system actions. Runs happen on AutoThread: each wait idles the main looper, 10 s at most.
 */
@RunWith(RobolectricTestRunner.class)
public class RunnerTest {
    private MyApp app;
    private ServiceController<Accessibility> service;
    /**
     * The next sort number act hands out, so the steps in one test get increasing sort values in
     * creation order.
     */
    private int sort;

    /**
     * A condition that await polls until it holds or time runs out.
     */
    private interface Check {
        boolean ok();
    }

    @Before
    public void setUp() throws Exception {
        // A fresh default EventBus with only this test's MyApp: earlier tests' apps stay on the old one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Setting the static field to null makes EventBus.getDefault build a new instance on its
        // next call.
        bus.set(null, null);
        app = (MyApp) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(app);
        // These static flags outlive a test, so they are cleared before the app or the service can
        // read them.
        SDK.isRunning = false;
        SDK.pause = false;
        try {
            // Detaches EvenSDK from an earlier test before init attaches it again. The exception
            // it raises when the registration belongs to an earlier app is ignored.
            EvenSDK.getInstance().onDestory();
        } catch (IllegalArgumentException stale) {
            // registered on an earlier test's app
        }
        app.init();
        // Created after init and only created, so it is the live service a run reaches.
        service = Robolectric.buildService(Accessibility.class).create();
    }

    @After
    public void tearDown() throws Exception {
        // A stop is posted even when the test already ended its run, so no AutoThread carries over
        // into the next test.
        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
        waitStopped();
        FloatWindow.destroy("floatViewPause");
        EvenSDK.getInstance().onDestory();
        service.destroy();
    }

    @Test
    public void runReachesTheServiceSkipsDisabledWaitsAndStops() throws Exception {
        // The tree holds an editable field, a clickable button containing a label with the text,
        // and a second editable field. The text click must act on the button rather than the
        // label, and the input must go to the first field only.
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo field1 = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo label = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo field2 = AccessibilityNodeInfo.obtain();
        field1.setEditable(true);
        field2.setEditable(true);
        button.setClickable(true);
        label.setText("确定");
        shadowOf(root).addChild(field1);
        shadowOf(root).addChild(button);
        shadowOf(button).addChild(label);
        shadowOf(root).addChild(field2);
        shadowOf(service.get()).setRootInActiveWindow(root);
        // A disabled step must be skipped with a toast naming its action and must send no gesture.
        ActionBean disabled = act(ActionEnum.Click_one, 0, xy(7, 7));
        disabled.setEnable(false);
        DetailBean random = new DetailBean();
        // With min and max both 400, the random wait is exactly 400 ms.
        random.setMinNum(400);
        random.setMaxNum(400);

        long start = System.currentTimeMillis();
        // The nineteen steps are six gestures, six global actions, a text click, a text input and
        // the disabled step. Then come a click with 600 ms delay, the random wait, a stop with a
        // 5000 ms delay, and a click that must never run.
        run(auto("1", ExecuteEnum.click, act(ActionEnum.Click_one, 0, xy(100, 200)),
                act(ActionEnum.Click_press, 0, xy(300, 400)), act(ActionEnum.Swipe_left, 0, null),
                act(ActionEnum.Swipe_right, 0, null), act(ActionEnum.Swipe_up, 0, null),
                act(ActionEnum.Swipe_down, 0, null), act(ActionEnum.Action_back, 0, null),
                act(ActionEnum.Action_home, 0, null), act(ActionEnum.Action_power, 0, null),
                act(ActionEnum.Action_lock, 0, null), act(ActionEnum.Action_shortcut_sys, 0, null),
                act(ActionEnum.Action_recent, 0, null), act(ActionEnum.Text_click_one, 0, text("确定")),
                act(ActionEnum.Text_input_form01, 0, text("hello")), disabled,
                act(ActionEnum.Click_one, 600, xy(1, 1)), act(ActionEnum.Other_random, 0, random),
                act(ActionEnum.Other_stop, 5000, null), act(ActionEnum.Click_one, 0, xy(9, 9))));
        long took = System.currentTimeMillis() - start;

        List<GestureDispatch> gestures = gestures();
        // The seven gestures are the six gesture steps plus the click at (1, 1). There is none
        // from the disabled step or from the click at (9, 9) after the stop.
        assertEquals(7, gestures.size());
        int w = app.getResources().getDisplayMetrics().widthPixels;
        int h = app.getResources().getDisplayMetrics().heightPixels;
        // A click is a 50 ms stroke that starts and ends on its point, and a press is a 1000 ms
        // one.
        assertStroke(gestures.get(0), 50, 100, 200, 100, 200);
        assertStroke(gestures.get(1), 1000, 300, 400, 300, 400);
        // Swipes are 350 ms strokes through the screen's middle, between 20% and 80% of its size;
        // for a width of 1000 px a left swipe runs from x 800 to x 200.
        assertStroke(gestures.get(2), 350, w * 0.8f, h / 2f, w * 0.2f, h / 2f);
        assertStroke(gestures.get(3), 350, w * 0.2f, h / 2f, w * 0.8f, h / 2f);
        assertStroke(gestures.get(4), 350, w / 2f, h * 0.8f, w / 2f, h * 0.2f);
        assertStroke(gestures.get(5), 350, w / 2f, h * 0.2f, w / 2f, h * 0.8f);
        assertStroke(gestures.get(6), 50, 1, 1, 1, 1);
        assertEquals(Arrays.asList(GLOBAL_ACTION_BACK, GLOBAL_ACTION_HOME, GLOBAL_ACTION_POWER_DIALOG,
                GLOBAL_ACTION_LOCK_SCREEN, GLOBAL_ACTION_QUICK_SETTINGS, GLOBAL_ACTION_RECENTS),
                shadowOf(service.get()).getGlobalActionsPerformed());
        // Only the clickable button got ACTION_CLICK, and the label holding the text got nothing.
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(button).getPerformedActions());
        assertTrue(shadowOf(label).getPerformedActions().isEmpty());
        // The input reached field1 as ACTION_SET_TEXT with the text in its bundle, and field2 was
        // left alone.
        Pair<Integer, Bundle> input = shadowOf(field1).getPerformedActionsWithArgs().get(0);
        assertEquals(AccessibilityNodeInfo.ACTION_SET_TEXT, (int) input.first);
        assertEquals("hello", input.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        assertTrue(shadowOf(field2).getPerformedActions().isEmpty());
        assertTrue(ShadowToast.showedToast("跳过：" + ActionEnum.Click_one.getName()));
        // The lower bound shows the 600 and 400 ms waits were kept, and the upper bound shows the
        // stop step's 5000 ms was not waited.
        assertTrue("600 ms delay and 400 ms random delay, then stopped: " + took, took >= 1000 && took < 5000);
    }

    @Test
    public void panelShowsTheStepAndPausesResumesAndExitsARun() throws Exception {
        // The first click's 1500 ms delay gives time to pause between the two clicks; the gesture
        // counts show a step's delay comes after its gesture.
        start(auto("2", ExecuteEnum.click, act(ActionEnum.Click_one, 1500, xy(1, 1)), act(ActionEnum.Click_one, 0, xy(2, 2))));
        final View panel = app.mPauseInflate;
        assertTrue(shown(panel));
        // Before the first step runs, the tip shows the mb29 string.
        assertEquals(app.getString(R.string.mb29), text(panel, R.id.id_tip));
        await(new Check() {
            public boolean ok() {
                return text(panel, R.id.id_tip).equals(ActionEnum.Click_one.getName());
            }
        });
        // The counter shows the current step over the total, inside full-width brackets.
        assertEquals("（1/2）", text(panel, R.id.id_step));
        panel.findViewById(R.id.id_pause).performClick();
        assertTrue(SDK.pause);
        // While paused, the tip shows the pause text with the workflow's name, which auto builds
        // as 工作流2.
        assertEquals("暂停中：工作流2", text(panel, R.id.id_tip));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.id_play).getVisibility());
        // 2500 ms outlasts the 1500 ms delay, so a second gesture here would mean the pause was
        // ignored.
        sleepIdling(2500);
        assertEquals(1, gestures().size());
        panel.findViewById(R.id.id_play).performClick();
        // Play resumes the run, which makes its second click, ends and removes the panel.
        waitStopped();
        assertEquals(2, gestures().size());
        assertFalse(shown(panel));

        start(auto("3", ExecuteEnum.click, act(ActionEnum.Click_one, 3000, xy(3, 3)), act(ActionEnum.Click_one, 0, xy(4, 4))));
        assertTrue(shown(panel));
        await(new Check() {
            public boolean ok() {
                return gestures().size() == 3;
            }
        });
        // Exit clears the running flag at once, during the first step's 3000 ms delay, so the
        // second click never comes.
        panel.findViewById(R.id.id_exit).performClick();
        assertFalse(SDK.isRunning);
        waitStopped();
        assertEquals(3, gestures().size());
        assertFalse(shown(panel));

        // Exit while the run waits in its pause.
        start(auto("9", ExecuteEnum.click, act(ActionEnum.Click_one, 300, xy(5, 5)), act(ActionEnum.Click_one, 0, xy(6, 6))));
        panel.findViewById(R.id.id_pause).performClick();
        // 800 ms outlasts the 300 ms delay, so the run's thread has reached its pause by now.
        sleepIdling(800);
        List<Thread> paused = runThreads();
        assertEquals(1, paused.size());
        panel.findViewById(R.id.id_exit).performClick();
        // Exit must also wake the paused thread, which ends within 2 s.
        paused.get(0).join(2000);
        assertFalse(paused.get(0).isAlive());
    }

    @Test
    public void endlessRunEndsOnceRunningClears() throws Exception {
        AutoBean endless = auto("10", ExecuteEnum.click, act(ActionEnum.Click_one, 20, xy(1, 1)));
        // A repeat count of -1 keeps repeating, and only clearing SDK.isRunning ends it.
        endless.setRepeatNum(-1);
        start(endless);
        await(new Check() {
            public boolean ok() {
                // More than two clicks from a single-step workflow show that it has repeated.
                return gestures().size() > 2;
            }
        });
        List<Thread> running = runThreads();
        SDK.isRunning = false;
        running.get(0).join(2000);
        assertFalse(running.get(0).isAlive());
    }

    @Test
    public void actionViewShowsOnItsFirstShowAndADragSavesWhereItEnds() throws Exception {
        // Shows the action float window, then finds it among the window manager's views as the one
        // holding id_view_xy.
        FloatManager.show(InitFloatBean.FloatType.action);
        idle();
        View actionView = null;
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windowManager.getViews()) {
            if (view.findViewById(R.id.id_view_xy) != null) {
                actionView = view;
            }
        }
        assertNotNull(actionView);
        int x = (int) FloatUtil.getFloatX(app, "actionView");
        int y = (int) FloatUtil.getFloatY(app, "actionView");
        long time = System.currentTimeMillis();
        // A drag of +40, -30 must move the stored position from (x, y) to (x + 40, y - 30) and
        // show it in id_view_xy as x,y.
        actionView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        actionView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 40, -30, 0));
        actionView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 40, -30, 0));
        idle();
        assertEquals(x + 40, (int) FloatUtil.getFloatX(app, "actionView"));
        assertEquals(y - 30, (int) FloatUtil.getFloatY(app, "actionView"));
        assertEquals((x + 40) + "," + (y - 30), text(actionView, R.id.id_view_xy));
        FloatWindow.destroy("actionView");
    }

    @Test
    public void broadcastsStartAndStopARunAndWarnWithTheServiceOff() throws Exception {
        // Back with a 5000 ms delay, then home: a stop during the delay leaves only the back
        // action performed.
        AutoBeanSqlUtil.getInstance().add(auto("4", ExecuteEnum.click, act(ActionEnum.Action_back, 5000, null), act(ActionEnum.Action_home, 0, null)));
        // The broadcast names a workflow by autoID, and the workflow is looked up in the table.
        send(new Intent("ExecuteAuto").putExtra("autoID", "4"));
        await(new Check() {
            public boolean ok() {
                return !shadowOf(service.get()).getGlobalActionsPerformed().isEmpty();
            }
        });
        assertTrue(SDK.isRunning);
        send(new Intent("StopAuto"));
        // StopAuto clears the running flag as soon as the broadcast is handled.
        assertFalse(SDK.isRunning);
        waitStopped();
        assertEquals(Collections.singletonList(GLOBAL_ACTION_BACK), shadowOf(service.get()).getGlobalActionsPerformed());

        // With the service destroyed, the same request only shows the opfs toast and no run
        // starts.
        service.destroy();
        send(new Intent("ExecuteAuto").putExtra("autoID", "4"));
        assertEquals(app.getString(R.string.opfs), ShadowToast.getTextOfLatestToast());
        assertFalse(SDK.isRunning);
    }

    @Test
    public void timeTriggerRunsItsWorkflowAtItsTime() throws Exception {
        Calendar due = Calendar.getInstance();
        due.add(Calendar.HOUR_OF_DAY, 2);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR_OF_DAY, 5);
        AutoBean dueAuto = auto("5", ExecuteEnum.time, act(ActionEnum.Action_recent, 0, null));
        dueAuto.getExecuteDetailBean().setTimerBean(new TimerBean(due.get(Calendar.HOUR_OF_DAY), due.get(Calendar.MINUTE)));
        AutoBean laterAuto = auto("6", ExecuteEnum.time, act(ActionEnum.Action_home, 0, null));
        laterAuto.getExecuteDetailBean().setTimerBean(new TimerBean(later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE)));
        AutoBeanSqlUtil.getInstance().add(laterAuto);
        // The later workflow is added first, so insertion order cannot be what picks the due one.
        AutoBeanSqlUtil.getInstance().add(dueAuto);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // One alarm is scheduled, for the nearer of the two times: two hours ahead, not five.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm falls on a whole minute, so seconds and milliseconds are cleared before
        // comparing.
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        assertEquals(due.getTimeInMillis(), alarm.triggerAtTime);
        alarms.fireAlarm(alarm);
        await(new Check() {
            public boolean ok() {
                return !shadowOf(service.get()).getGlobalActionsPerformed().isEmpty();
            }
        });
        waitStopped();
        assertEquals(Collections.singletonList(GLOBAL_ACTION_RECENTS), shadowOf(service.get()).getGlobalActionsPerformed());
        // After the run, one alarm is again scheduled.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void screenOffStopsARunWhenLockStopIsOn() throws Exception {
        start(auto("7", ExecuteEnum.click, act(ActionEnum.Click_one, 5000, xy(1, 1)), act(ActionEnum.Click_one, 0, xy(2, 2))));
        // Screen off is ignored while lock stop is off, and the same broadcast stops the run once
        // it is set.
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(SDK.isRunning);
        FloatUtil.setLockStop(app, true);
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(SDK.isRunning);
        waitStopped();
        // At most the first click happened, since the stop came during its 5000 ms delay.
        assertTrue(gestures().size() <= 1);
    }

    @Test
    public void systemActionsReachAndroid() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int ringer = audio.getRingerMode();
        // Without policy access, this step opens the notification policy access page with a toast
        // and leaves the ringer mode unchanged.
        tryAction(act(ActionEnum.System_queit, 0, null));
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("请先找到【掌上工作流】，打开免打扰权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(ringer, audio.getRingerMode());
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        // Pairs each ringer action with the mode it must set once access is granted.
        ActionEnum[] ringers = {ActionEnum.System_queit, ActionEnum.System_stander, ActionEnum.System_vibrate};
        int[] modes = {AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL, AudioManager.RINGER_MODE_VIBRATE};
        for (int i = 0; i < ringers.length; i++) {
            tryAction(act(ringers[i], 0, null));
            assertEquals(modes[i], audio.getRingerMode());
        }

        DetailBean pack = new DetailBean();
        pack.setPackName(app.getPackageName());
        // Seven settings pages, a volume step and opening this app give eight started activities,
        // because the volume step starts none. A value of 99 ends at the music stream's maximum.
        run(auto("8", ExecuteEnum.click, act(ActionEnum.System_goto_fly, 0, null), act(ActionEnum.System_goto_wifi, 0, null),
                act(ActionEnum.System_goto_app, 0, null), act(ActionEnum.System_goto_as, 0, null),
                act(ActionEnum.System_goto_tif, 0, null), act(ActionEnum.System_goto_dev, 0, null),
                act(ActionEnum.System_goto_setting, 0, null), act(ActionEnum.System_set_volume, 0, value(99)),
                act(ActionEnum.APP_OPEN, 0, pack)));
        List<Intent> started = started();
        assertEquals(8, started.size());
        int i = 0;
        for (String page : new String[]{Settings.ACTION_AIRPLANE_MODE_SETTINGS, Settings.ACTION_WIFI_SETTINGS,
                Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, Settings.ACTION_ACCESSIBILITY_SETTINGS,
                Settings.ACTION_INTERNAL_STORAGE_SETTINGS, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS,
                Settings.ACTION_SETTINGS}) {
            assertEquals(page, started.get(i++).getAction());
        }
        Intent launch = started.get(i);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The app launch clears the task, as its flag shows.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // With WRITE_SETTINGS refused, the brightness step opens this package's write-settings
        // page and leaves the brightness as it was. Once allowed, it sets 120 in manual mode.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        tryAction(act(ActionEnum.System_set_screen, 0, value(120)));
        Intent permission = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, permission.getAction());
        assertEquals("package:" + app.getPackageName(), permission.getDataString());
        assertNotEquals(120, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        tryAction(act(ActionEnum.System_set_screen, 0, value(120)));
        assertEquals(120, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
    }

    @Test
    public void toolBroadcastsOpenTheirPagesOrWarnWhenMissing() throws Exception {
        String[] tools = {"wx_zxing", "zfb_zxing", "zfb_fu", "zfb_shou"};
        // With checkActivities on, startActivity fails for intents no activity resolves, so a
        // missing app reads as missing.
        shadowOf(app).checkActivities(true);
        for (String tool : tools) {
            send(new Intent("com.zhiming.xiazmtimeauto_" + tool));
            assertEquals(tool.startsWith("wx") ? "您还没有安装微信" : app.getString(R.string.not_zfb), ShadowToast.getTextOfLatestToast());
        }
        // Nothing was started while both target apps were missing.
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registers the launcher component and an activity that handles VIEW on the alipays
        // scheme, so all four intents resolve.
        pm.addActivityIfNotPresent(wx);
        ComponentName zfb = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.Scheme");
        pm.addActivityIfNotPresent(zfb);
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        scheme.addDataScheme("alipays");
        pm.addIntentFilterForActivity(zfb, scheme);
        for (String tool : tools) {
            send(new Intent("com.zhiming.xiazmtimeauto_" + tool));
        }
        List<Intent> started = started();
        assertEquals(4, started.size());
        // The first tool opens the wx component with the scanner extra, and the other three open
        // an alipays URI with one saId each.
        assertEquals(wx, started.get(0).getComponent());
        assertTrue(started.get(0).getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
        String[] saIds = {"10000007", "20000056", "20000123"};
        for (int i = 0; i < saIds.length; i++) {
            assertEquals("alipays://platformapi/startapp?saId=" + saIds[i], started.get(i + 1).getDataString());
        }
    }

    @Test
    public void screenshotActionSavesAFile() throws Exception {
        // Tool_shortcut must write exactly one non-empty .png into the app's files directory.
        tryAction(act(ActionEnum.Tool_shortcut, 0, null));
        File[] files = app.getFilesDir().listFiles();
        assertNotNull(files);
        List<File> pictures = new ArrayList<>();
        for (File file : files) {
            if (file.getName().endsWith(".png") && file.length() > 0) {
                pictures.add(file);
            }
        }
        assertEquals(1, pictures.size());
    }

    /**
     * Builds an enabled step named after its action, with the given delay and the next sort
     * number.
     */
    private ActionBean act(ActionEnum actionEnum, int delay, DetailBean detailBean) {
        return new ActionBean(actionEnum.getName(), actionEnum, detailBean, "", delay, sort++, true, "");
    }

    private static DetailBean xy(int x, int y) {
        DetailBean bean = new DetailBean();
        bean.setClickX(x);
        bean.setClickY(y);
        return bean;
    }

    private static DetailBean text(String text) {
        DetailBean bean = new DetailBean();
        bean.setText(text);
        return bean;
    }

    private static DetailBean value(int value) {
        DetailBean bean = new DetailBean();
        bean.setValue(value);
        return bean;
    }

    /**
     * Builds a workflow whose name is 工作流 followed by its id, with a fresh trigger detail that the
     * time test fills in.
     */
    private static AutoBean auto(String id, ExecuteEnum executeEnum, ActionBean... actions) {
        return new AutoBean(null, id, "工作流" + id, executeEnum, new ExecuteDetailBean(),
                new ArrayList<>(Arrays.asList(actions)), 1, true, 1080, 1920, "", 0, "");
    }

    /** As the home list starts a workflow. */
    private void start(AutoBean autoBean) {
        // Returns as soon as the event is posted; callers wait with waitStopped or await for the
        // run itself.
        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
    }

    private void run(AutoBean autoBean) throws InterruptedException {
        start(autoBean);
        waitStopped();
    }

    /** As the action list tries one action. */
    private void tryAction(ActionBean actionBean) throws InterruptedException {
        // A request with no workflow and one action, the type used to try a single step.
        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START_ACTION, null, actionBean, 0));
        waitStopped();
    }

    private void send(Intent intent) {
        // Setting the package limits the broadcast to this app's receivers, and idling delivers it
        // before the caller checks.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        idle();
    }

    /** The activities started so far, oldest first. */
    private List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes and returns the newest intent, so each one goes to the
        // front to restore start order. The queue ends empty.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, intent);
        }
        return started;
    }

    private List<GestureDispatch> gestures() {
        return shadowOf(service.get()).getGesturesDispatched();
    }

    private static void assertStroke(GestureDispatch gesture, long ms, float x0, float y0, float x1, float y1) {
        assertEquals(ms, gesture.description().getStroke(0).getDuration());
        // approximate returns fraction, x, y triples, so points[1] and points[2] are the start and
        // the last two values are the end; each may differ by 1 px.
        float[] points = gesture.description().getStroke(0).getPath().approximate(0.5f);
        int n = points.length;
        assertArrayEquals(new float[]{x0, y0, x1, y1}, new float[]{points[1], points[2], points[n - 2], points[n - 1]}, 1f);
    }

    private boolean shown(View view) {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // A view counts as shown only while it is among the window manager's added views.
        return view != null && windowManager.getViews().contains(view);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<Thread> runThreads() {
        List<Thread> threads = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Live AutoThread instances anywhere in the process are the runs in progress.
            if (thread instanceof AutoThread && thread.isAlive()) {
                threads.add(thread);
            }
        }
        return threads;
    }

    /** Until the run has stopped and its thread has ended. */
    private void waitStopped() throws InterruptedException {
        await(new Check() {
            public boolean ok() {
                return !SDK.isRunning;
            }
        });
        // The flag can clear before the thread returns, so each run thread is also joined for up
        // to 10 s before the final idle.
        for (Thread thread : runThreads()) {
            thread.join(10000);
        }
        idle();
    }

    private void await(Check check) throws InterruptedException {
        // Gives up quietly after 10 s, leaving the caller's next assertion to report the failure.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!check.ok() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            // Idles on each pass, so main-looper work the run posts, such as panel text, is
            // applied before the check.
            idle();
        }
    }

    /**
     * Waits a fixed time while still running main-looper work, which Thread.sleep alone would
     * leave queued.
     */
    private void sleepIdling(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(5);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

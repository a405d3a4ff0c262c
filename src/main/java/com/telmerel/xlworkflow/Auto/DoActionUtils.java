/*
 * Carries out one workflow action on the calling thread, usually an AutoThread. doAction posts the
 * action's mark as a top tip through EventBus, or its name when the mark is empty, then switches
 * on its ActionEnum. Gestures, key actions and text input go through ActionAsSDK, while app
 * launch, sound mode, torch, settings pages, brightness and volume go through ActionNormalSDK.
 * Other_random waits inside the call. Disabled actions only post a skip tip, and any exception is
 * caught inside doAction, so the caller's loop keeps going.
 */
package com.telmerel.xlworkflow.Auto;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.As.Bean.TopTipBean;
import com.telmerel.xlworkflow.As.SDK.Action.Accessibility;
import com.telmerel.xlworkflow.As.SDK.Action.ActionAsSDK;
import com.telmerel.xlworkflow.As.SDK.Action.ActionNormalSDK;
import com.telmerel.xlworkflow.As.SDK.SDK;
import com.telmerel.xlworkflow.Bean.DoAutoBean;
import com.telmerel.xlworkflow.Float.FloatUtil;
import com.telmerel.xlworkflow.Util.Constants;
import com.telmerel.xlworkflow.Util.ImgUtil;
import com.telmerel.xlworkflow.Util.LoopUtils;
import com.telmerel.xlworkflow.Util.TimeUtils;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class DoActionUtils {
    private static final String TAG="DoActionUtils";
    public static void doAction(AutoThread autoThread, ActionBean actionBean) {
        // A null action does nothing, not even a tip.
        if (actionBean == null) return;
        try {
            if (actionBean.isEnable()) {
                DetailBean detailBean = actionBean.getDetailBean();
                if (detailBean != null) {
                    detailBean.getPointBeanList();
                }
                String mark=actionBean.getActionMark();
                if(!TextUtils.isEmpty(mark)){
                    //发送消息动作提示
                    EventBus.getDefault().post(new TopTipBean(mark));
                }else{
                    //发送消息动作提示
                    EventBus.getDefault().post(new TopTipBean(actionBean.getActionName()));
                }


                // A null ActionEnum, or a null detail bean for a type that reads it, throws inside
                // this block; the catch at the end prints it and the action is skipped.
                ActionEnum actionEnum = actionBean.getActionEnum();

                switch (actionEnum) {
                    //无障碍动作
                    case Text_input_form01://文字输入
                        // inputTextByForm takes a list, so the single text is wrapped in one.
                        List<String> textList = new ArrayList<>();
                        textList.add(detailBean.getText());
                        ActionAsSDK.getInstance().inputTextByForm(textList);
                        break;
                    case Text_click_one://文字点击
                        ActionAsSDK.getInstance().clickText(detailBean.getText());
                        break;
                    case Click_one://单击
                        ActionAsSDK.getInstance().clickXY(detailBean.getClickX(), detailBean.getClickY());
                        break;
                    case Click_press://长按
                        ActionAsSDK.getInstance().longClickXY(detailBean.getClickX(), detailBean.getClickY());
                        break;
                    case Action_back://返回键
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionBack);
                        break;
                    case Action_home://手机Home键
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionHome);
                        break;
                    case Action_power://电源键
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLongPressPower);
                        break;
                    case Action_lock://锁屏
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLockScreen);
                        break;
                    case Action_shortcut_sys://系统快捷键
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionShortCut);
                        break;
                    case Action_recent://近期应用
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionRecent);
                        break;
                    case Swipe_left://手机向左划
                        ActionAsSDK.getInstance().swipeLeft(350);
                        break;
                    case Swipe_right://手机向右划
                        ActionAsSDK.getInstance().swipeRight(350);
                        break;
                    case Swipe_up://手机向上划
                        ActionAsSDK.getInstance().swipeUp(350);
                        break;
                    case Swipe_down://手机向下划
                        ActionAsSDK.getInstance().swipeDown(350);
                        break;

                    //系统动作
                    case APP_OPEN://打开应用
                        // The clear flag is read from FloatUtil on each call and handed to openAPp
                        // with the package name.
                        boolean clearApp = FloatUtil.getClearAPP(MyApp.getContext());
                        ActionNormalSDK.getInstance().openAPp(MyApp.getContext(), detailBean.getPackName(), clearApp);
                        break;
                    case Tool_shortcut://保存手机截图
                        // A time-based ID trimmed by LoopUtils.cutFull goes to
                        // ImgUtil.noticSystem, and the success toast shows as soon as that call
                        // returns.
                        String timeS = TimeUtils.createID();
                        timeS = LoopUtils.cutFull(timeS);
                        ImgUtil.noticSystem(timeS);
                        ToastUtil.success("已保存到手机相册");
                        break;
                    // The three sound modes share the permission check below, and the inner switch
                    // then picks the mode.
                    case System_queit://静音
                    case System_vibrate://震动
                    case System_stander://响铃震动
                        NotificationManager nManager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上需要免打扰权限
                            // Without notification policy access, the settings screen is opened
                            // from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                            // set. The action ends early and the mode is left unchanged.
                            if (!nManager.isNotificationPolicyAccessGranted()) {//没有这个权限
                                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                                ToastUtil.warning("请先找到【掌上工作流】，打开免打扰权限！");
                                return;
                            }
                        }
                        switch (actionEnum) {
                            case System_queit://静音
                                ActionNormalSDK.getInstance().noRingAndVibrateModel(MyApp.getContext());
                                break;
                            case System_vibrate://震动
                                ActionNormalSDK.getInstance().vibrateModel(MyApp.getContext());
                                break;
                            case System_stander://响铃震动
                                ActionNormalSDK.getInstance().ringAndVibrateModel(MyApp.getContext());
                                break;
                        }
                        break;
                    case System_led_on://手电开
                        ActionNormalSDK.getInstance().openLight(MyApp.getContext());
                        break;
                    case System_led_off://手电关
                        ActionNormalSDK.getInstance().closeLight(MyApp.getContext());
                        break;
                    case System_goto_fly://飞行
                        ActionNormalSDK.getInstance().gotoSetingFLy(MyApp.getContext());
                        break;
                    case System_goto_wifi://wifi
                        ActionNormalSDK.getInstance().gotoSetingWifi(MyApp.getContext());
                        break;
                    case System_goto_app://应用
                        ActionNormalSDK.getInstance().gotoSettingAppList(MyApp.getContext());
                        break;
                    case System_goto_as://无障碍
                        ActionNormalSDK.getInstance().gotoAsSetting(MyApp.getContext());
                        break;
                    case System_goto_tif:
                        ActionNormalSDK.getInstance().gotoSettingMemory(MyApp.getContext());
                        break;
                    case System_goto_dev://开发
                        ActionNormalSDK.getInstance().gotoSettingDeveloper(MyApp.getContext());
                        break;
                    case System_goto_setting://进入设置界面
                        ActionNormalSDK.getInstance().gotoSystemSetting(MyApp.getContext());
                        break;
                    case System_set_screen://亮度设置
                        // Brightness is saved only with permission to write system settings.
                        // Otherwise the user is sent to grant it, and the value is not applied on
                        // this run.
                        if (YYPerUtils.hasSystemSetting()) {
                            ActionNormalSDK.getInstance().saveBrightness(MyApp.getContext(), detailBean.getValue());
                        } else {
                            ToastUtil.warning("请先打开系统设置！");
                            ActionNormalSDK.getInstance().gotoSystemPermissionSetting(MyApp.getContext());
                        }
                        break;
                    case System_screen_on://打开屏幕
                        ActionNormalSDK.getInstance().wakeUp(MyApp.getContext());
                        break;
                    case System_screen_off://锁定屏幕
                        // Screen off uses the same accessibility lock action as Action_lock.
                        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLockScreen);
                        break;
                    case System_set_volume://音量设置
                        ActionNormalSDK.getInstance()
                                .controlVolume(MyApp.getContext(), detailBean.getValue());
                        break;
                    case Other_stop://结束工作流
                        // Posts the same stop event that AutoThread sends on completion. The
                        // calling thread's loop itself is not stopped here.
                        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
                        break;
                    case Other_random://随机延时
                        int maxNum = detailBean.getMaxNum();
                        int minNum = detailBean.getMinNum();
                        Random random = new Random();
                        int ran1 = 0;
                        // Both bounds 0 means no wait at all.
                        if (maxNum == 0 && minNum == 0) {
                        } else {
                            // nextInt(maxNum) gives 0..maxNum-1, the modulo folds that into
                            // 0..maxNum-minNum, and minNum shifts it up. With min 100 and max 300,
                            // a draw of 250 becomes 250 % 201 + 100 = 149. A maxNum of 0 or less
                            // with a nonzero minNum makes nextInt throw, and the catch at the end
                            // absorbs it.
                            ran1 = random.nextInt(maxNum) % (maxNum - minNum + 1) + minNum;
                        }
                        // The wait happens inside doAction, so the run loop's own delay for this
                        // action comes on top of it.
                        breakSleep(ran1);
                        break;

                    default:
                        break;
                }
            } else {
                // In "auto" mode AutoThread then waits only 10 ms for this action instead of its
                // delay.
                tip(true, "跳过：" + actionBean.getActionName());
            }
        } catch (Exception e) {
            // Catching here keeps a failing action from ending the AutoThread run loop that called
            // it.
            e.printStackTrace();
        }
    }


    /**
     * 发送提示信息
     *
     * @param b
     * @param msg
     */
    public static void tip(boolean b, String msg) {
        // Posts msg as a TopTipBean on the default EventBus, the same event doAction uses for its
        // action tips.
        EventBus.getDefault().post(new TopTipBean(msg));
    }


    private static void breakSleep(int delaySleep) {
        try {
            // Works like AutoThread.breakSleep: waits over 10 ms are taken in 1 ms steps and stop
            // once SDK.isRunning is false, so ending the run also cuts a random delay short.
            if (delaySleep <= 10) {
                Thread.sleep(delaySleep);
            } else {
                for (int j = 0; j < delaySleep; j++) {
                    if (SDK.isRunning) {
                        Thread.sleep(1);
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

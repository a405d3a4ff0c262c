/*
 * Serves as the process-wide hub of an automation app: it keeps the application context, screen
 * size and run flags in statics, and performs the heavier startup work only when init() is called.
 * The instance subscribes itself to EventBus in onCreate, and every @Subscribe handler runs on the
 * main thread. DoAutoBean events and taps on the floating pause window, posted as
 * TopClickTypeBean, both lead to startAuto/startAction/startActionList, pauseAuto, resumeAuto or
 * stopAuto. Those methods drive a single AutoThread held in mAutoThread and keep SDK.pause,
 * SDK.isRunning and isRunAuto in step with it. Floating windows are keyed by the tags
 * "actionView", "floatViewPause" and "swipeView". InitFloatBean builds a window, SetFloatBean
 * shows or hides one, and TopTipBean refreshes the pause window while a run is active.
 */
package com.telmerel.xlworkflow.AD;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerel.xlworkflow.Activity.MainActivity;
import com.telmerel.xlworkflow.As.Bean.CopyBean;
import com.telmerel.xlworkflow.As.Bean.TopClickType;
import com.telmerel.xlworkflow.As.Bean.TopClickTypeBean;
import com.telmerel.xlworkflow.As.Bean.TopTipBean;
import com.telmerel.xlworkflow.As.ClickViewBean;
import com.telmerel.xlworkflow.As.PathViewBean;
import com.telmerel.xlworkflow.As.SDK.Action.ActionAsSDK;
import com.telmerel.xlworkflow.As.SDK.Action.ActionNormalSDK;
import com.telmerel.xlworkflow.As.SDK.Event.EvenSDK;
import com.telmerel.xlworkflow.As.SDK.FloatView.CirCleViewSDK;
import com.telmerel.xlworkflow.As.SDK.FloatView.PathViewSDK;
import com.telmerel.xlworkflow.As.SDK.FloatView.RectViewSDK;
import com.telmerel.xlworkflow.As.SDK.SDK;
import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Auto.AlarmUtil;
import com.telmerel.xlworkflow.Auto.AutoThread;
import com.telmerel.xlworkflow.Bean.DoAutoBean;
import com.telmerel.xlworkflow.Bean.InitFloatBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.Bean.SetFloatBean;
import com.telmerel.xlworkflow.Float.ChangViewBean;
import com.telmerel.xlworkflow.Float.ChangeViewXYBean;
import com.telmerel.xlworkflow.Float.FloatUtil;
import com.telmerel.xlworkflow.Float.FloatWindow;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.Constants;
import com.telmerel.xlworkflow.Util.DataUtil;
import com.telmerel.xlworkflow.Util.DpUtil;
import com.telmerel.xlworkflow.Util.FloatManager;
import com.telmerel.xlworkflow.Util.LayoutDialogUtil;
import com.telmerel.xlworkflow.Util.LogUtil;
import com.telmerel.xlworkflow.Util.PhoneUtil;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.ShowMainActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the default EventBus in onCreate, so each handler below runs on the main thread
 * and may touch views directly.
 */
public class MyApp extends Application {

    private static final String TAG = "MyApp";
    /**
     * Assigned in onCreate, so getInstance() returns null if called before the Application is
     * created.
     */
    private static MyApp instance;
    private static Context mContext;
    /**
     * Set to true on every init() call before the guarded try block runs, so it stays true even if
     * a later init step throws.
     */
    public static boolean mIsInit;
    public static boolean isPushOnline;
    /**
     * Together with mHeight, filled only by setWidthAndHeight during init(), so both read 0 until
     * init() has run.
     */
    public static int mWidth;
    public static int mHeight;
    /**
     * Created and acquired in init() with no timeout; exit() is the only place it is released.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * The auto that START, GOTO, START_FROM_REPEAT and START_FROM_NUM last launched; pauseAuto and
     * resumeAuto read its name for their tips when mTypeNow is DOAUTO_TYPE_START.
     */
    public static AutoBean mAutoBeanNow;
    /**
     * Set to true by the start methods and resumeAuto, and back to false at the end of stopAuto.
     */
    public static boolean isRunAuto;
    public static OnDialogShowClickListener onDialogShowClickListener;
    /**
     * Written by startThread on every start; a DOAUTO_TYPE_GOTO event passes it back into
     * startAuto, so the completion count survives the thread being replaced.
     */
    public static int mFinishNum;//有后缀需要完成的次数
    private static Set<Integer> mSetAll;

    /**
     * Filled through addActivity and drained by removeActivity; exit() and finishActivity walk it
     * to finish screens.
     */
    private List<Activity> activityList = new LinkedList<>();

    @Override
    public void onCreate() {
        // Only stores the instance and context and registers for events; SDK, database, receiver
        // and wake-lock setup waits until init() is called.
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // The guard keeps a second register call from being made if onCreate's registration has
        // already happened.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);

        }

    }

    /**
     * Initialises the UI and permission SDKs only once, guarded by mHasSet. Everything inside the
     * try runs again on each call: the database helper, the StrictMode policy, screen size, the
     * alarm, the broadcast receiver, the screen listener, the wake lock and the HTTP SDK.
     */
    public void init() {
        if (!mHasSet){
            mHasSet=true;
            YYSDK.getInstance().init(this);
            YYPerUtils.initContext(this);
        }

        mIsInit=true;
        // One try covers all the steps, so an exception in any step skips every step after it; for
        // example, a failure in registerReceive leaves the wake lock unacquired and the HTTP SDK
        // uninitialised.
        try {
            AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            resolveProvideFile();
            setWidthAndHeight();
            AlarmUtil.startTimerAlarm();

            registerReceive();
            setListen();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen is off, which lets the
            // automation thread keep going.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "com.telmerel.xlworkflow:MyWakelockTag");
            // Acquired without a timeout, so it is held until exit() releases it.
            mWakeLock.acquire();
            YYHttpSDK.getInstance().init(getContext(),ADSDK.nowCheckVersion,PhoneUtil.getIMEI(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Kept separate from init() so ad setup can be triggered on its own; any exception is printed
     * and otherwise ignored.
     */
    public void initAD() {
        try {
            ADSDK.getInstance().init(getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static MyApp getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * The try/catch means a failure here is only logged and never reaches the calling activity.
     */
    public void removeActivity(Activity activity) {
        try {
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finishes every tracked activity, releases the wake lock and tears down the screen-event SDK
     * before killing the process with System.exit(0). If any earlier step throws, the catch skips
     * System.exit and the process stays alive.
     */
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            if (mWakeLock != null) {
                mWakeLock.release();
            }
            EvenSDK.getInstance().onDestory();
            System.exit(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches by substring of the component name string rather than exact class. Example: passing
     * a class whose simple name is "Main" also finishes an activity whose component name contains
     * "MainActivity".
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : activityList) {
            if (activity.getComponentName().toString().contains(cls.getSimpleName())) {
                activity.finish();
            }
        }
    }

    /**
     * Installs a StrictMode VM policy built from a builder with no detections set, replacing any
     * VM policy that was active in the process.
     */
    private void resolveProvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    public static Context getContext() {
        return mContext;
    }


    /**
     * Reads the default display's size in pixels as reported at init time; nothing in this class
     * refreshes the values later, for example after a rotation.
     */
    private void setWidthAndHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        mHeight = d.getHeight();
        mWidth = d.getWidth();
        LogUtil.d(TAG, "width:" + mWidth);
        LogUtil.d(TAG, "height:" + mHeight);
    }

    /**
     * Stores finishNum in the static mFinishNum and starts a fresh AutoThread without stopping the
     * old one. The start methods therefore call stopThread first, so only one thread is driven at
     * a time.
     */
    public void startThread(String type, AutoBean autoBean, ActionBean actionBean, int nextNum, int finishNum) {

        mFinishNum = finishNum;
        mAutoThread = new AutoThread(type, autoBean, actionBean, nextNum);
        mAutoThread.start();
    }

    /**
     * Both pause and resume are no-ops when no thread has been started or after stopThread has
     * cleared the reference.
     */
    public void pauseThread() {
        if (mAutoThread != null) {
            mAutoThread.pauseThread();
        }
    }

    public void resumeThread() {
        if (mAutoThread != null) {
            mAutoThread.resumeThread();
        }
    }

    /**
     * The finally block clears mAutoThread even if stopping throws, so later pause/resume calls
     * see null instead of a dead thread. Any alarm sound is stopped afterwards in every case.
     */
    public void stopThread() {
        try {
            if (mAutoThread != null) {
                mAutoThread.stopThread();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mAutoThread = null;

        }
        ActionNormalSDK.getInstance().stopAlarmVioce();
    }

    /************************View************************/
    public View mPauseInflate;
    private ImageView mPauseResume;
    private ImageView mPausePause;
    private TextView mPauseTip;
    private ImageView mPauseExit;
    private TextView mPauseStep;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InitFloatBean floatBean) {
        switch (floatBean.getFloatType()){
            case pause:
                setFloatViewPause();
                break;
            case action:
                setActionView();
                break;
        }
    }
    private TextView mViewXY;
    /**
     * Rebuilds the draggable action point. The old "actionView" window is destroyed first so a
     * second build does not leave two windows with the same tag. The window is a square whose side
     * comes from getFloatPointWidth.
     */
    private void setActionView() {

        try {
            FloatWindow.destroy("actionView");
            View inflate = View.inflate(getContext(), R.layout.layout_action, null);
            mViewXY = inflate.findViewById(R.id.id_view_xy);
            int floatX = (int) FloatUtil.getFloatX(getContext(),"actionView");
            int floatY = (int) FloatUtil.getFloatY(getContext(),"actionView");
            // Shows the saved coordinates as "x,y", for example "120,340".
            mViewXY.setText(floatX+","+floatY);
            int floatPointWidth = getFloatPointWidth();
            FloatWindow.with(getApplicationContext())
                    .setView(inflate)
                    .setTag("actionView")
                    .setWidth(floatPointWidth)
                    .setHeight(floatPointWidth)
                    .setMoveType(3)
                    .setDesktopShow(true)
                    .setMoveStyle(500, new AccelerateInterpolator())
                    .build();
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // A long press reports the window's current stored position to the static listener.
            // Returning true consumes the press, so no click follows it.
            inflate.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnActionViewLongClickListener != null) {
                        int floatX = (int) FloatUtil.getFloatX(getContext(), "actionView");
                        int floatY = (int) FloatUtil.getFloatY(getContext(), "actionView");
                        mOnActionViewLongClickListener.result(floatX, floatY);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangViewBean changViewBean) {
        String viewName = changViewBean.getViewName();
        switch (viewName){
            case "actionView":
                if (FloatWindow.get("actionView")!=null){
                    FloatWindow.get("actionView").updateSize(getFloatPointWidth(), getFloatPointWidth());
                }

                break;
        }

    }

    /**
     * Maps the point-size setting to a side length: floatPoint*30/100+20 in dp, converted to px.
     * Integer division applies: 50 gives 15+20=35 dp, 7 gives 2+20=22 dp, and 0 gives the 20 dp
     * minimum.
     */
    private int getFloatPointWidth() {
        int floatPoint = FloatUtil.getFloatPoint(MyApp.getContext());
        int w=(floatPoint*30)/100+20;
        return DpUtil.dip2px(getContext(),w);
    }

    /**
     * Rebuilds the pause window, destroying any existing "floatViewPause" first, and wires its
     * buttons. A long press on each button does exactly what a click does. Pause and resume swap
     * their own visibility at once and post a TopClickTypeBean, which this class's own handler
     * turns into pauseAuto or resumeAuto.
     */
    private void setFloatViewPause() {
        try {
            FloatWindow.destroy("floatViewPause");
            mPauseInflate = View.inflate(getContext(), R.layout.layout_float_pause, null);
            FloatWindow.with(getApplicationContext())
                    .setView(mPauseInflate)
                    .setTag("floatViewPause")
                    .setMoveType(3)
                    .setDesktopShow(true)
                    .setMoveStyle(500, new AccelerateInterpolator())
                    .build();

            mPausePause = mPauseInflate.findViewById(R.id.id_pause);
            mPauseResume = mPauseInflate.findViewById(R.id.id_play);
            mPauseExit = mPauseInflate.findViewById(R.id.id_exit);
            mPauseTip = mPauseInflate.findViewById(R.id.id_tip);
            mPauseStep = mPauseInflate.findViewById(R.id.id_step);

            mPausePause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    // Posting the event instead of calling pauseAuto directly sends the tap
                    // through onMessageEvent(TopClickTypeBean), the same path the other top-click
                    // types use.
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                }
            });

            mPausePause.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                    return true;
                }
            });

            mPauseResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                }
            });
            mPauseResume.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                    return true;
                }
            });

            mPauseExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // EXIT reaches stopAuto through the TopClickTypeBean handler, which hides this
                    // window and stops the thread.
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                }
            });
            mPauseExit.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopClickTypeBean topClickTypeBean) {
        switch (topClickTypeBean.getTopClickType()) {
            case PAUSE:
                pauseAuto();
                break;
            case RESUME:
                resumeAuto();
                break;
            case EXIT:
                stopAuto();
                break;
            case SHOW:
                showPause(topClickTypeBean);
                break;
        }
    }

    /**
     * Every view field is null-checked because these fields are set only after setFloatViewPause
     * has run. The visible button follows SDK.pause: pause shows while running and resume shows
     * while paused.
     */
    private void showPause(TopClickTypeBean topClickTypeBean) {
        try {

            if (mPauseInflate != null) {
                mPauseInflate.setVisibility(View.VISIBLE);
            }
            if (!SDK.pause) {
                if (mPauseResume != null) {
                    mPauseResume.setVisibility(View.GONE);
                }
                if (mPausePause != null) {
                    mPausePause.setVisibility(View.VISIBLE);
                }

            } else {
                if (mPauseResume != null) {
                    mPauseResume.setVisibility(View.VISIBLE);
                }
                if (mPausePause != null) {
                    mPausePause.setVisibility(View.GONE);
                }

            }
            if (mPauseTip != null) {
                mPauseTip.setText(topClickTypeBean.getMsg());
            }
            if (mPauseStep != null) {
                // The step counter is 1-based and capped at the total. Example with allNum 5:
                // nowNum 1 shows "（2/5）", while nowNum 4 or 5 shows "（5/5）".
                int num = SDK.nowNum + 1;
                int alls = SDK.allNum;
                if (num >= alls) {
                    mPauseStep.setText("（" + alls + "/" + alls + "）");
                } else {
                    mPauseStep.setText("（" + num + "/" + alls + "）");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Placed outside the try, so the pause float is still asked to show even when a view
        // update above threw.
        FloatManager.show(InitFloatBean.FloatType.pause);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetFloatBean setFloatBean) {
        InitFloatBean.FloatType floatType = setFloatBean.getFloatType();

        if (setFloatBean.isShow()) {
            switch (floatType) {
                case action:
                    FloatUtil.setEdit(true);
                    if (FloatWindow.get("actionView")!=null){
                        FloatWindow.get("actionView").show();
                    }else {
                        // No window exists under this tag, so the InitFloatBean handler is asked
                        // to build one.
                        EventBus.getDefault().post(new InitFloatBean(floatType));

                    }
                    break;
                case pause:
                    FloatUtil.setShowPause(true);
                    if (FloatWindow.get("floatViewPause")!=null){
                        FloatWindow.get("floatViewPause").show();
                    }else {
                        EventBus.getDefault().post(new InitFloatBean(floatType));

                    }
                    break;
                case swipPlus:
                    FloatUtil.setSwipe(true);
                    if (FloatWindow.get("swipeView") != null) {
                        FloatWindow.get("swipeView").show();
                    }
                    break;
            }
        } else {
            switch (floatType) {
                case action:
                    FloatUtil.setEdit(false);
                    if (FloatWindow.get("actionView") != null) {
                        FloatWindow.get("actionView").hide();
                    }
                    break;
                case pause:
                    FloatUtil.setShowPause(false);
                    if (FloatWindow.get("floatViewPause") != null) {
                        FloatWindow.get("floatViewPause").hide();
                    }
                    break;

                case swipPlus:
                    FloatUtil.setSwipe(false);
                    if (FloatWindow.get("swipeView") != null) {
                        FloatWindow.get("swipeView").hide();
                    }
                    break;
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CopyBean copyBean) {
        setCopyText(getContext(), copyBean.getValue());
    }

    /**
     * Replaces the current primary clip with a plain-text clip labelled "Label"; any failure, such
     * as a missing clipboard service, is printed and swallowed.
     */
    public void setCopyText(Context context, String value) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", value);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeViewXYBean changeViewXYBean) {
        try {
            if (changeViewXYBean.getTag().equals("actionView")) {
                if (FloatUtil.getViewXY(this)) {
                    int floatX = (int) FloatUtil.getFloatX(getContext(),"actionView");
                    int floatY = (int) FloatUtil.getFloatY(getContext(),"actionView");
                    mViewXY.setText(floatX+","+floatY);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no effect until setActionView has created mViewXY.
     */
    public void showViewXY(boolean isShow) {
        try {
            if (mViewXY!=null){
                mViewXY.setVisibility(isShow?View.VISIBLE:View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /********************广播**************************/

    private MyIntentReceive mMyReceive;

    /**
     * From API 33 on the receiver is registered as not exported, so it takes broadcasts only from
     * this app. Below that, senders must hold the permission named getPackageName() +
     * ".permission.AUTO".
     */
    private void registerReceive() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ExecuteAuto");
        intentFilter.addAction("StopAuto");
        //微信
        intentFilter.addAction("com.zhiming.xiazmtimeauto_wx_zxing");

        //支付宝
        intentFilter.addAction("com.zhiming.xiazmtimeauto_zfb_zxing");
        intentFilter.addAction("com.zhiming.xiazmtimeauto_zfb_fu");
        intentFilter.addAction("com.zhiming.xiazmtimeauto_zfb_shou");


        mMyReceive = new MyIntentReceive();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMyReceive, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMyReceive, intentFilter, getPackageName() + ".permission.AUTO", null);
        }
    }

    private class MyIntentReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "ExecuteAuto":
                    // An auto is started only when ActionAsSDK.checkAs passes. Otherwise the user
                    // gets a warning toast and a dialog, and no DoAutoBean is posted.
                    boolean isCheck = ActionAsSDK.getInstance().checkAs(getContext());
                    if (isCheck) {
                        String autoId = intent.getStringExtra("autoID");
                        // The "autoID" extra is looked up in the database; an unknown ID yields
                        // null and the broadcast is ignored.
                        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoId);
                        if (autoBean != null) {
                            EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
                        }
                    } else {
                        ToastUtil.warning(getString(R.string.opfs));
                        LayoutDialogUtil.showAsTipDialog(getContext());
                    }
                    break;
                case "StopAuto":
                    // The running flag is cleared before the stop event is posted, so code that
                    // checks SDK.isRunning sees the stop immediately.
                    SDK.isRunning=false;
                    EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
                    break;

                case "com.zhiming.xiazmtimeauto_wx_zxing":
                    // The four package-prefixed actions each map directly to a tool method on
                    // ActionNormalSDK and bypass the automation thread.
                    ActionNormalSDK.getInstance().toolWxZxing(getContext());
                    break;
                case "com.zhiming.xiazmtimeauto_zfb_zxing":
                    ActionNormalSDK.getInstance().openZfbZxing(getContext());

                    break;
                case "com.zhiming.xiazmtimeauto_zfb_fu":
                    ActionNormalSDK.getInstance().toolZfbCode(getContext());
                    break;
                case "com.zhiming.xiazmtimeauto_zfb_shou":
                    ActionNormalSDK.getInstance().openZfbShou(getContext());
                    break;

            }
        }
    }
    private String mSetFlag;

    /******************执行自动化*******************/
    private int mTypeNow;
    /**
     * When the screen turns off and the lock-stop setting is enabled, a stop event is posted;
     * other screen events are ignored.
     */
    private void setListen() {
        EvenSDK.getInstance().setOnScreenListener(getContext(), new EvenSDK.onScreenEventListener() {
            @Override
            public void onResult(EvenSDK.ScreenType screenType) {
                switch (screenType) {
                    case SCREEN_OFF:
                        boolean lockStop = FloatUtil.getLockStop(getContext());
                        if (lockStop){
                            EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
                        }

                        break;
                }
            }
        });
    }
    private Runnable mR;
    private Intent mIntent;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DoAutoBean doAutoBean) {
        int type = doAutoBean.getType();
        switch (type) {
            case Constants.DOAUTO_TYPE_START:
                LogUtil.d(TAG, "DoAutoBeantype:" + type+":"+doAutoBean.getAutoBean().getAutoName());
                AutoBean autoBean = doAutoBean.getAutoBean();
                mTypeNow=Constants.DOAUTO_TYPE_START;
                mAutoBeanNow=autoBean;
                startAuto(autoBean, -1,0);

                break;
            case Constants.DOAUTO_TYPE_PAUSE:
                pauseAuto();
                break;
            case Constants.DOAUTO_TYPE_RESUME:
                resumeAuto();
                break;
            case Constants.DOAUTO_TYPE_STOP:
                stopAuto();
                break;
            case Constants.DOAUTO_TYPE_START_ACTION:
                ActionBean actionBean = doAutoBean.getActionBean();
                mTypeNow=Constants.DOAUTO_TYPE_START_ACTION;
                mActionBeanNow=actionBean;
                startAction(actionBean, -1,0);

                break;
            case Constants.DOAUTO_TYPE_GOTO:
                //有次数判断的
                mTypeNow =Constants.DOAUTO_TYPE_START;
                mAutoBeanNow = doAutoBean.getAutoBean();
                startAuto(mAutoBeanNow, doAutoBean.getGotoNum(),mFinishNum);

                break;
            case Constants.DOAUTO_TYPE_START_FROM_REPEAT:
                //2后缀
                mTypeNow =Constants.DOAUTO_TYPE_START;
                mAutoBeanNow = doAutoBean.getAutoBean();
                startAuto(mAutoBeanNow, -1, doAutoBean.getGotoNum());

                break;
            case Constants.DOAUTO_TYPE_START_FROM_NUM:
                //3后缀
                mTypeNow =Constants.DOAUTO_TYPE_START;
                mAutoBeanNow = doAutoBean.getAutoBean();
                startAuto(mAutoBeanNow, doAutoBean.getGotoNum(), 0);

                break;
            case Constants.DOAUTO_TYPE_START_ACTIONList:
                //动作组合
                mTypeNow =Constants.DOAUTO_TYPE_START_ACTIONList;
                startActionList(null, -1,0);


                break;


        }
    }

    /**
     * The order matters: the pause flag is cleared and the previous thread stopped before anything
     * else, so two threads never run at once. The accessibility SDK is then set up and the device
     * woken, and SDK.isRunning and isRunAuto are set before the new "auto" thread starts.
     */
    private void startAuto(AutoBean autoBean, int nextNum,int finishNum) {

        SDK.pause=false;
        MyApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        ActionNormalSDK.getInstance().wakeUp(MyApp.this);
        EventBus.getDefault().post(new TopTipBean(getString(R.string.mb29)));
        SDK.isRunning=true;
        if (FloatUtil.getShowFlow(MyApp.this)) {

            mSetFlag = "set";
        }
        isRunAuto = true;
        MyApp.getInstance().startThread("auto", autoBean, null, nextNum,finishNum);
    }

    /**
     * SDK.pause is set before the thread is paused, so showPause picks the resume button. The tip
     * names the current auto or action according to mTypeNow, the buttons are swapped to match,
     * and any alarm sound is stopped.
     */
    private void pauseAuto() {
        SDK.pause=true;
        LogUtil.d(TAG, "暂停指令");
        MyApp.getInstance().pauseThread();
        if (mTypeNow==Constants.DOAUTO_TYPE_START){
            if (mAutoBeanNow!=null){
                EventBus.getDefault().post(new TopTipBean("暂停中："+mAutoBeanNow.getAutoName()));
            }
        }else {
            if (mActionBeanNow!=null){
                EventBus.getDefault().post(new TopTipBean("暂停中："+mActionBeanNow.getActionName()));
            }
        }
        try {
            if (mPausePause!=null) {
                mPausePause.setVisibility(View.GONE);
            }
            if (mPauseResume!=null) {
                mPauseResume.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        ActionNormalSDK.getInstance().stopAlarmVioce();
    }

    /**
     * The reverse of pauseAuto; it also sets isRunAuto back to true, but leaves any alarm sound
     * alone.
     */
    private void resumeAuto() {
        SDK.pause=false;
        LogUtil.d(TAG, "恢复指令");
        isRunAuto = true;
        MyApp.getInstance().resumeThread();
        if (mTypeNow==Constants.DOAUTO_TYPE_START){
            if (mAutoBeanNow!=null){
                EventBus.getDefault().post(new TopTipBean("恢复执行："+mAutoBeanNow.getAutoName()));
            }
        }else {
            if (mActionBeanNow!=null){
                EventBus.getDefault().post(new TopTipBean("恢复执行："+mActionBeanNow.getActionName()));
            }
        }
        try {
            if (mPauseResume!=null) {
                mPauseResume.setVisibility(View.GONE);
            }
            if (mPausePause!=null) {
                mPausePause.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as startAuto, but starts an "action" thread driven by an ActionBean instead of
     * an AutoBean.
     */
    private void startAction(ActionBean actionBean,int nextNum,int finishNum) {
        SDK.pause=false;
        MyApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        ActionNormalSDK.getInstance().wakeUp(MyApp.this);
        EventBus.getDefault().post(new TopTipBean(getString(R.string.mb29)));
        SDK.isRunning=true;
        if (FloatUtil.getShowFlow(MyApp.this)) {
            mSetFlag = "set";
        }
        isRunAuto = true;
        MyApp.getInstance().startThread("action", null, actionBean, nextNum,finishNum);
    }

    /**
     * Same sequence again for an "actionlist" thread; the DoAutoBean handler always calls it with
     * a null ActionBean, -1 and 0.
     */
    private void startActionList(ActionBean actionBean,int nextNum,int finishNum) {
        //动作组合
        SDK.pause=false;
        MyApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        ActionNormalSDK.getInstance().wakeUp(MyApp.this);
        EventBus.getDefault().post(new TopTipBean(getString(R.string.mb29)));
        SDK.isRunning=true;
        if (FloatUtil.getShowFlow(MyApp.this)) {
            mSetFlag = "set";
        }
        isRunAuto = true;
        MyApp.getInstance().startThread("actionlist", null, actionBean, nextNum,finishNum);
    }

    /**
     * Hides the pause window and the click, rect and path overlays, clears SDK.pause and
     * SDK.isRunning, and stops the thread. Clearing SDK.pause here makes the next showPause start
     * with the pause button showing. Failures inside the try are printed, and isRunAuto then stays
     * true.
     */
    private void stopAuto() {
        try {
            if (mPauseInflate != null) {
                mPauseInflate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FloatManager.hide(InitFloatBean.FloatType.pause);

        SDK.pause=false;
        try {
            SDK.isRunning=false;
            CirCleViewSDK.getInstance().hide();
            RectViewSDK.getInstance().hide();
            PathViewSDK.getInstance().hide();
            FloatManager.hide(InitFloatBean.FloatType.pause);
            if (!TextUtils.isEmpty(mSetFlag)) {
                mSetFlag=null;
            }
            Map<String, String> noticTextAutoList = DataUtil.getNoticTextAutoList();
            Map<String, String> screenTextAutoList = DataUtil.getScreenTextAutoList();
            if (noticTextAutoList!=null){
                noticTextAutoList.size();
            }
            if (screenTextAutoList!=null){
                screenTextAutoList.size();
            }
            MyApp.getInstance().stopThread();
            isRunAuto = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopTipBean topTipBean) {
        if (FloatUtil.getTopTip(this)==0) {
            ToastUtil.warning(topTipBean.getTip());
        }
        if (SDK.isRunning) {
            if (mPauseInflate == null) setFloatViewPause();
            showPause(new TopClickTypeBean(TopClickType.SHOW, topTipBean.getTip()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickViewBean clickViewBean) {
        if (FloatUtil.getClickView(this)) {
            CirCleViewSDK.getInstance().show(getContext(), clickViewBean.getX(), clickViewBean.getY(),100);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PathViewBean pathViewBean) {
        if (FloatUtil.getClickView(this)) {
            PathViewSDK.getInstance().show(getContext(), pathViewBean.getPath(),200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowMainActivity showMainActivity) {
        try {
            mIntent = new Intent(getContext(), MainActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The one automation thread this class drives; each start replaces it and stopThread sets it
     * back to null.
     */
    private AutoThread mAutoThread;
    private ActionBean mActionBeanNow;
    /**
     * Static so outside code can set it; setActionView's long-press handler calls it with the
     * saved x/y of the action point.
     */
    public static OnActionViewLongClickListener mOnActionViewLongClickListener;


    public interface OnActionViewLongClickListener {

        void result(int x, int y);
    }

    private String mTrackPath;

    public interface OnDialogShowClickListener{
        void result(boolean isShow);
    }

    private String mKeyDownFLag="";
    /**
     * Makes the YYSDK and permission initialisation in init() happen once per process.
     */
    private boolean mHasSet;
    private boolean mHasClick;
    private int mTimeNum;
}

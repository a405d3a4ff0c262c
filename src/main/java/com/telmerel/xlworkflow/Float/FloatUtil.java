/*
 * Gathers static helpers for a floating view: inflating a layout with no parent, measuring the
 * screen, checking whether a view shows on screen and giving a short vibration. Most members are
 * getter and setter pairs over two private SharedPreferences files: "DataUtil_1" holds the saved
 * floating X/Y position and the front and first-show flags, and "VoiceData_1" holds every other
 * persisted flag, number and string. A second group of pairs keeps values only in static fields,
 * so they are shared across the process, never written to disk, and are false or 0 again after a
 * restart. Each preference setter saves with commit(), which writes synchronously on the calling
 * thread.
 */
package com.telmerel.xlworkflow.Float;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * Has only static members, so it is used without an instance and its static state lives as long as
 * the loaded class.
 */
public class FloatUtil {
    /**
     * Display size shared by getScreenWidth and getScreenHeight. Each call measures it again, so a
     * rotation or display change afterwards is seen.
     */
    private static Point sPoint;

    public static boolean isRepeat = false;

    private static int Num = 0;
    /**
     * Filled from the first Context passed to LongClick and reused on later calls, whatever
     * context those pass.
     */
    private static Vibrator vibrator;

    /**
     * 加载布局文件
     *
     * @param context 上下文
     * @param layout  资源id
     * @return view的容器
     */
    static View inflate(Context context, int layout) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the view comes back unattached, and the layout_ attributes on the
        // layout's root element are not turned into LayoutParams, so the caller must supply its
        // own params when adding it to a parent or window.
        return layoutInflater.inflate(layout, null);
    }

    /**
     * 获取屏幕的宽度
     */
    static int getScreenWidth(Context context) {
        // The size is read again on each call, so a rotation or a new display size is seen.
        if (sPoint == null) {
            // Allocated only on the first call of either screen method; later calls refill the
            // same Point.
            sPoint = new Point();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getSize overwrites both x and y of the shared point, so x must be read before another
        // call refills it.
        wm.getDefaultDisplay().getSize(sPoint);
        return sPoint.x;
    }

    /**
     * 获取屏幕的高度
     */
    static int getScreenHeight(Context context) {
        if (sPoint == null) {
            sPoint = new Point();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(sPoint);
        // Reads y from the point getScreenWidth also fills; on a 1080x1920 display this gives 1920
        // and getScreenWidth gives 1080.
        return sPoint.y;
    }

    /**
     * 判断某一个元素是否在可见区域内
     */
    static boolean isViewVisible(View shadowView) {
        // The rect receives the visible area in screen coordinates but is thrown away; only the
        // boolean is used.
        Rect rect = new Rect();
        // Returns false when no part of the view is visible on screen, and true as soon as any
        // part shows, so a partly hidden view counts as visible.
        return shadowView.getGlobalVisibleRect(rect);
    }

    public static void LongClick(Context context) {
        // Any exception, such as a SecurityException when the VIBRATE permission is missing, is
        // printed and swallowed, so the caller never sees a failure.
        try {

            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // vibrate(long) takes milliseconds, so this is a 30 ms pulse.
            vibrator.vibrate(30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swipe flag held only in memory and shared by the whole process; false until setSwipe is
     * called.
     */
    private static boolean isSwipe;

    public static void setSwipe(boolean isSwipe) {
        FloatUtil.isSwipe = isSwipe;
    }

    public static boolean getSwipe() {
        return isSwipe;
    }

    /**
     * Edit-mode flag behind setEdit and getEdit further down; in memory only and false at start.
     */
    private static boolean isEdit;


    /**
     * The key is "floatX" plus the Type suffix, so Type "main" is stored under "floatXmain" and
     * each Type keeps its own position; a null Type becomes "floatXnull" by string concatenation.
     */
    public static void setFloatX(Context context, float x, String Type) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);

        sp.edit().putFloat("floatX" + Type, x).commit();
    }


    /**
     * Returns the stored X for this Type, or half the display width when nothing is stored yet.
     */
    public static float getFloatX(Context context, String Type) {

        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // width / 2 is integer division done before widening to float: a width of 1080 gives
        // 540.0, and 1081 also gives 540.0.
        return sp.getFloat("floatX" + Type, width / 2);
    }

    public static void setFloatY(Context context, float y, String Type) {

        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);

        sp.edit().putFloat("floatY" + Type, y).commit();
    }

    /**
     * Uses the same Type suffix as getFloatX, so a position saved with setFloatX and setFloatY
     * under one Type is read back as a pair.
     */
    public static float getFloatY(Context context, String Type) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // Default is half the height plus 200, all in integer math: a height of 1920 gives 960 +
        // 200 = 1160.0.
        return sp.getFloat("floatY" + Type, height / 2 + 200);
    }

    /**
     * Stored in DataUtil_1, unlike the flags from setShowFlow on, which live in VoiceData_1; reads
     * as false until set.
     */
    public static void setFront(Context context, boolean bool) {

        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);

        sp.edit().putBoolean("setFront", bool).commit();
    }

    public static boolean getFront(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setFront", false);
    }
    public static void setFirstShow(Context context, boolean bool) {

        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);

        sp.edit().putBoolean("setFirstShow", bool).commit();
    }
    /**
     * Defaults to true, so it reports true until setFirstShow(context, false) has been committed
     * once.
     */
    public static boolean getFirstShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setFirstShow", true);
    }

    public static void setEdit(boolean isEdit) {
        FloatUtil.isEdit = isEdit;
    }

    public static boolean getEdit() {
        return isEdit;
    }

    /**
     * Pause flag held only in memory; false at process start.
     */
    private static boolean isShowPause;

    public static void setShowPause(boolean b) {
        isShowPause = b;
    }

    public static boolean getShowPause() {
        return isShowPause;
    }

    /**
     * Record flag, also in memory only and false until set.
     */
    private static boolean isShowRecord;

    public static void setShowRecord(boolean b) {
        isShowRecord = b;
    }

    public static boolean getShowRecord() {
        return isShowRecord;
    }

    /**
     * Tip flag, in memory only; setIsTip and getIsTip are its only accessors.
     */
    private static boolean isTip;

    public static void setIsTip(boolean b) {
        isTip = b;
    }

    public static boolean getIsTip() {
        return isTip;
    }

    /**
     * From here on every persisted value lives in VoiceData_1; a read must use the same file name
     * and key as the write, otherwise it returns its default.
     */
    public static void setShowFlow(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setShowFlow", temp).commit();
    }

    public static boolean getShowFlow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setShowFlow", false);
    }

    public static void setShowFlowClick(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setShowFlowClick", temp).commit();
    }

    public static boolean getShowFlowClick(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setShowFlowClick", false);
    }

    /**
     * One flag per number: number 3 uses key "setShowFlowClickPlus3", and -1 gives
     * "setShowFlowClickPlus-1"; a number never set reads as false.
     */
    public static void setShowFlowClickPlus(Context context, int number, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setShowFlowClickPlus" + number, temp).commit();
    }

    public static boolean getShowFlowClickPlus(Context context, int number) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setShowFlowClickPlus" + number, false);
    }

    public static void setShowTrackClick(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setShowTrackClick", temp).commit();
    }

    public static boolean getShowTrackClick(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setShowTrackClick", false);
    }

    /**
     * The key "setFloatJumpNew00" differs from the method name; changing the string makes every
     * stored value fall back to the default false.
     */
    public static void setFloatJump(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setFloatJumpNew00", temp).commit();
    }

    public static boolean getFloatJump(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setFloatJumpNew00", false);
    }

    public static void setFloatPeople(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setFloatPeople00", temp).commit();
    }

    /**
     * Key "setFloatPeople00", defaulting to true when nothing is stored.
     */
    public static boolean getFloatPeople(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setFloatPeople00", true);
    }

    public static void setViewXY(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setViewXY", temp).commit();
    }

    public static boolean getViewXY(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        // Defaults to true when the key is absent.
        return sp.getBoolean("setViewXY", true);
    }

    public static void setHideRanDon(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setHideRanDon", temp).commit();
    }

    public static boolean getHideRanDon(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setHideRanDon", true);
    }

    public static void setTopTip(Context context, int temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putInt("setTopTip", temp).commit();
    }

    /**
     * Plain int value, 0 when never stored.
     */
    public static int getTopTip(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getInt("setTopTip", 0);
    }

    public static void setLockStop(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setLockStop", temp).commit();
    }

    public static boolean getLockStop(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setLockStop", false);
    }

    public static void setNoitcStopAuto(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setNoitcStopAuto", temp).commit();
    }

    /**
     * Defaults to true, so it stays on until explicitly set to false.
     */
    public static boolean getNoitcStopAuto(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setNoitcStopAuto", true);
    }

    public static void setClearAPP(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setClearAPP", temp).commit();
    }

    public static boolean getClearAPP(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        // Defaults to true when never stored.
        return sp.getBoolean("setClearAPP", true);
    }


    public static void setPauseCall(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setPauseCall", temp).commit();
    }

    public static boolean getPauseCall(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setPauseCall", true);
    }

    /**
     * setRemote, setRemoteDoAuto and setRemoteDoLocal each keep their own key and each default to
     * true; turning one off leaves the others unchanged.
     */
    public static void setRemote(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setRemote", temp).commit();
    }

    public static boolean getRemote(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setRemote", true);
    }

    public static void setRemoteDoAuto(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setRemoteDoAuto", temp).commit();
    }

    public static boolean getRemoteDoAuto(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setRemoteDoAuto", true);
    }

    public static void setRemoteDoLocal(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setRemoteDoLocal", temp).commit();
    }

    public static boolean getRemoteDoLocal(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setRemoteDoLocal", true);
    }

    public static void setClickView(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setClickView", temp).commit();
    }

    public static boolean getClickView(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        // Defaults to true when the key is absent.
        return sp.getBoolean("setClickView", true);
    }



    public static void setChangeData(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setChangeData", temp).commit();
    }

    public static boolean getChangeData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        // Defaults to true when the key is absent.
        return sp.getBoolean("setChangeData", true);
    }

    /**
     * Stored under "setKeepNew", not "setKeep"; reads as false until set.
     */
    public static void setKeep(Context context, boolean temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("setKeepNew", temp).commit();
    }

    public static boolean getKeep(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        return sp.getBoolean("setKeepNew", false);
    }

    /**
     * SharedPreferences treats putString with a null value as removing the key, so
     * setTextLib(context, null) makes getTextLib return its default again.
     */
    public static void setTextLib(Context context, String temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putString("setTextLib", temp).commit();
    }

    public static String getTextLib(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        // The default is a JSON array holding one object with a "text" field, so a parser of this
        // value gets one entry even before anything was saved.
        return sp.getString("setTextLib", "[{\"text\":\"示范文本\"}]");
    }

    public static void setNoticEditValue(Context context, String temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putString("setNoticEditValue", temp).commit();
    }

    public static String getNoticEditValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        // Returns an empty string, not null, when the key was never stored.
        return sp.getString("setNoticEditValue", "");
    }

    public static void setFloatPoint(Context context, int temp) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        sp.edit().putInt("setFloatPoint", temp).commit();
    }


    public static int getFloatPoint(Context context) {
        SharedPreferences sp = context.getSharedPreferences("VoiceData_1", Activity.MODE_PRIVATE);
        // Returns 50 when no value was ever stored.
        return sp.getInt("setFloatPoint", 50);
    }


    /**
     * Getter and setter pairs for redY and redX; no bounds are checked, so any int, negatives
     * included, is kept as given.
     */
    public static int getRedY() {
        return redY;
    }

    public static void setRedY(int redY) {
        FloatUtil.redY = redY;
    }

    public static int getRedX() {
        return redX;
    }

    public static void setRedX(int redX) {
        FloatUtil.redX = redX;
    }

    /**
     * Both coordinates start at 0 and are never persisted, so they must be set again after a
     * process restart.
     */
    private static int redY;
    private static int redX;

}

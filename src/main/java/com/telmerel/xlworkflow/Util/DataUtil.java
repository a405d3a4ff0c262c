/*
 * Keeps the app's settings and runtime state in one static holder. Nearly every getter and setter
 * pair reads or writes one key in the private preferences file named by
 * NOW_SHAREDPREFERENCES_NAME. Each setter commits synchronously, and each getter gives its own
 * default when the key is absent; only the off-time pair uses a second file. The class also holds
 * process-wide mutable fields and two in-memory maps of watched texts, which are lost when the
 * process ends. saveSharedPreferencesToFile and loadSharedPreferencesFromFile copy the whole
 * preferences map to and from a file with Java object serialization, and the loader accepts only a
 * fixed list of classes.
 */
package com.telmerel.xlworkflow.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telmerel.xlworkflow.Auto.ActionBean;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  获取、保存数据到SharedPreferences
 */
public class DataUtil {

    //当前保存在SharedPreferences保存数据的路径
    private final static String NOW_SHAREDPREFERENCES_NAME = "DataUtil_1";

    //主界面设置的自动化App
    public static Set<String> choseAutoSet;

    /**
     * Process-wide flag that is not persisted. It starts false on every process start and keeps
     * whatever value was last assigned, since nothing in this class resets it.
     */
    public static boolean judgeTimeFlag = false;

    /**
     * Static text that starts empty rather than null, so a caller can test its length or
     * concatenate it before anything is assigned.
     */
    public static String ocrResult = "";

    //自动化动作要操作的区别于主界面的前台页面名称和id
    public static String fgID = "";
    /**
     * Starts empty like fgID. TextUtils.isEmpty on either field tells whether a value has been
     * recorded since the process started.
     */
    public static String fgTitle = "";

    /**
     * The four type tags are distinct string values. Any code that compares a type against them
     * depends on these exact spellings, so changing a value changes which comparison matches.
     */
    public static final String NOTIC_TYPE_AUTO = "auto";
    public static final String NOTIC_TYPE_TIME = "time";
    public static final String NOTIC_TYPE_SCREEN = "screen";
    public static final String NOTIC_TYPE_FLOAT = "float";

    /**
     * Kept distinct from NOTICID_STOP_AUTO (6002 versus 6003). Android keeps notifications posted
     * under different ids side by side, while reposting under the same id replaces the earlier
     * one.
     */
    public static final int NOTICID_FLOAT = 6002;

    public static final int NOTICID_STOP_AUTO = 6003;

    /**
     * An intent action only matches when sender and receiver use the identical string, so this
     * value and INTENT_DO_AUTO must stay in step everywhere they are used.
     */
    public static final String INTENT_STOP_AUTO = "StopAuto";

    public static final String INTENT_DO_AUTO = "ExecuteAuto";

    /**
     * These four action strings share one prefix and differ only in their suffix. Matching
     * compares the full string, so editing one value breaks the link with any code that still uses
     * the old text.
     */
    public static final String TOOL_INTENT_WX_ZXING = "com.zhiming.xiazmtimeauto_wx_zxing";
    public static final String TOOL_INTENT_ZFB_ZXING = "com.zhiming.xiazmtimeauto_zfb_zxing";
    public static final String TOOL_INTENT_ZFB_SHOU = "com.zhiming.xiazmtimeauto_zfb_shou";
    public static final String TOOL_INTENT_ZFB_FU = "com.zhiming.xiazmtimeauto_zfb_fu";

    //当前用户对应的某个通知栏
    public static AppInfoBean nowNoicBean;

    //当前界面执行的动作
    public static List<ActionBean> nowActionBeanList = new ArrayList<ActionBean>();

    //全局变量
    public static String globalVibraryString;

    //动作之间的复制信息，需要手动清空
    public static String mCopyActionJson;
    /**
     * Starts empty while mCopyActionJson starts null, so TextUtils.isEmpty covers both fields in
     * their initial state.
     */
    public static String mCopyActionID = "";


    /**
     * Static image address, null until some caller assigns it. No method in this class writes it.
     */
    public static String   imgURL;

    /**
     * 当前自动化App是否开启
     * @param context
     * @return
     */
    public static  void setAPPState(Context context,boolean isall) {
        // commit() blocks the calling thread until the preferences file is written. Its boolean
        // result is discarded here, so callers get no signal if the write fails.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setAPPState", isall).commit();
    }
    public static  boolean getAPPState(Context context) {
        // Defaults to true, so a fresh install reports this state as on until setAPPState(false)
        // has been stored.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setAPPState", true);
    }

    /**
     * 是否执行跳转权限自动赋予
     * @param context
     * @return
     */
    public static  void setJumpPer(Context context,boolean isclick){
        // The stored key is "setJumpPer00", not the method name. getJumpPer must use the same
        // literal; if the key were changed, earlier stored values would no longer be read and the
        // default true would return.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setJumpPer00", isclick).commit();
    }
    public static  boolean getJumpPer(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setJumpPer00", true);
    }

    /**
     * 是否首次初始化数据
     * @param context
     * @return
     */
    public static  void setFisrtData(Context context,boolean isclick){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setFisrtData", isclick).commit();
    }
    public static  boolean getFisrtData(Context context) {
        // Defaults to true, so callers see a first run until false is stored.
        // loadSharedPreferencesFromFile clears all keys before restoring, so after a restore from
        // a file without this key it reads true again.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setFisrtData", true);
    }

    /**
     * 通知栏悬浮开关
     * @param context
     * @return
     */
    public static  void setTopNoticFloat(Context context,boolean isclick){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setTopNoticFloat", isclick).commit();
    }
    public static  boolean getTopNoticFloat(Context context) {
        // Defaults to false, so the notification float stays off until enabled explicitly.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setTopNoticFloat", false);
    }

    /**
     * 版本视图显示状态
     * @param context
     * @return
     */
    public static  void setVerView(Context context,boolean isclick){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setVerView", isclick).commit();
    }
    public static  boolean getVerView(Context context) {
        // Returns false when nothing is stored, the same as an explicit false.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setVerView", false);
    }

    /**
     * 启动页检测
     * @param context
     * @return
     */
    public static  void setCheckSPlashActivity(Context context,boolean isclick){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setCheckSPlashActivity", isclick).commit();
    }
    public static  boolean getCheckSPlashActivity(Context context) {
        // Returns false both when unset and when cleared by a restore that lacks this key.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setCheckSPlashActivity", false);
    }

    /**
     * 记录
     * @param context
     * @return
     */
    public static  void setKnowRecord(Context context,boolean isclick){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setKnowRecord", isclick).commit();
    }
    public static  boolean getKnowRecord(Context context) {
        // Defaults to false until setKnowRecord(true) has been committed.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setKnowRecord", false);
    }

    /**
     * 签名
     * @param context
     * @return
     */
    public static  String getSign(Context context) {
        // No setter in this class writes the "getSign" key. Unless a restored backup or other code
        // has stored one, the result is whatever FileUtils.decodeString returns for the embedded
        // argument, and that argument is evaluated on every call.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("getSign", FileUtils.decodeString("MjMxOTg1RTM3Q0YyNUZEMDAyNjZGNDA5RDA4OUY4N0U="));
    }

    /**
     * 用户是否已注册
     * @param context
     * @return
     */
    public static  void setUserRetist(Context context,boolean isclick){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setUserRetist", isclick).commit();
    }
    public static  boolean getUserRetist(Context context) {
        // Defaults to false, so an unknown registration state reads as not registered.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setUserRetist", false);
    }

    /**
     * 设置小米广告屏蔽
     * @param context
     * @return
     */
    public static  void setDelMiAD(Context context,boolean isclick){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setDelMiAD", isclick).commit();
    }
    public static  boolean getDelMiAD(Context context) {
        // Defaults to false until enabled.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setDelMiAD", false);
    }

    /**
     * 广告
     * @param context
     * @return
     */
    public static  void setGDT(Context context,boolean isclick){
        // Unlike the unguarded setters above, a null context makes this a silent no-op instead of
        // a NullPointerException.
        if(context!=null) {
            context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setGDT", isclick).commit();
        }
    }
    public static  boolean getGDT(Context context) {
        // A null context returns false, the same as the stored default, so callers cannot tell a
        // null context from an unset flag.
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setGDT", false);
    }



    /**
     * VIP
     * @param context
     * @return
     */
    public static  void setVip(Context context,boolean isclick){
        // Stores under "setVip00"; the suffix is part of the key, so any reader must use that
        // exact literal.
        if(context!=null) {
            context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setVip00", isclick).commit();
        }
    }

    /**
     * 分享
     * @param context
     * @return
     */
    public static  void setShowShare(Context context,boolean isclick){
        // A null context skips the write without error, the same guard as setGDT.
        if(context!=null) {
            context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setShowShare", isclick).commit();
        }
    }
    public static  boolean getShowShare(Context context) {
        // A null context and an unset key both give false.
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setShowShare", false);
    }

    /**
     * 好友群
     * @param context
     * @return
     */
    public static  void setFriendGroup(Context context,boolean isclick){
        if(context!=null) {
            // Writes only when a context is present; otherwise the previous value stays stored.
            context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setFriendGroup", isclick).commit();
        }
    }
    public static  boolean getFriendGroup(Context context) {
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setFriendGroup", false);
    }



    /**
     * 本地支付
     * @param context
     * @return
     */
    public static  void setLocalPay(Context context,boolean isclick){
        // Null-guarded write, so a call made without a context leaves the stored flag unchanged.
        if(context!=null) {
            context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setLocalPay", isclick).commit();
        }
    }
    public static  boolean getLocalPay(Context context) {
        // Returns false on a null context, matching the stored default.
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setLocalPay", false);
    }

    /**
     * 锁定
     * @param context
     * @return
     */
    public static  void setLocked(Context context,boolean isclick){
        // Same null guard as the other flags in this group: a null context means nothing is
        // written.
        if(context!=null) {
            context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setLocked", isclick).commit();
        }
    }
    public static  boolean getLocked(Context context) {
        // A null context reads as unlocked (false), the same as an unset key.
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setLocked", false);
    }

    /**
     * OCR锁定
     * @param context
     * @return
     */
    public static  void setLockOCR(Context context,boolean isclick){
        if(context!=null) {
            context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setLockOCR", isclick).commit();
        }
    }
    public static  boolean getLockOCR(Context context) {
        // Returns false for a null context or an unset key.
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setLockOCR", false);
    }


    /**
     * 是否支持华为OCR
     * @param context
     * @return
     */
    public static  void setSupportHuaWerOCR(Context context,boolean isclick){
        // Null-guarded like its neighbours; the key keeps the method's spelling
        // "setSupportHuaWerOCR", and any reader must match it exactly.
        if(context!=null) {
            context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setSupportHuaWerOCR", isclick).commit();
        }
    }
    public static  boolean getSupportHuaWerOCR(Context context) {
        // Defaults to false, so support is assumed absent until stored as true.
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("setSupportHuaWerOCR", false);
    }


    /**
     * 悬浮窗开关
     * @param context
     * @return
     */
    public static  void setFloat(Context context,boolean isall) {
        // The key is "AutoFloat", which does not follow the method name. Both accessors must share
        // that literal.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("AutoFloat", isall).commit();
    }
    public static  boolean getFloat(Context context) {
        // Defaults to true, so the float is treated as on until false is stored.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("AutoFloat", true);
    }


    /**
     * 保存昵称
     * @param context
     * @return
     */
    public static  void setNickName(Context context,String nickName) {
        // Not null-guarded, unlike getNickName, so a null context throws a NullPointerException
        // here.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setNickName", nickName).commit();
    }
    public static  String getNickName(Context context) {
        // A null context returns an empty string. Otherwise an unset name falls back to
        // PhoneUtil.getBrand(), which runs on every call even when a name is stored, because Java
        // evaluates the argument before getString.
        if(context==null) {
            return "";
        }
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("setNickName", PhoneUtil.getBrand());
    }

    /**
     * 保存最近一次备份文件地址
     * @param context
     * @return
     */
    public static  void setRecentBackFile(Context context,String filePath) {
        // The path is written to two places, FileUtils first and then the preferences.
        // getRecentBackFile reads them in that same priority.
        FileUtils.saveFileData(filePath);
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setRecentBackFile", filePath).commit();
    }
    public static  String getRecentBackFile(Context context) {
        // The FileUtils copy wins whenever it is non-empty. If it returns "a.bak", that is
        // returned even if the preference holds another path. The preference is consulted only
        // when that copy is null or empty, and both empty yields "".
        String temp= FileUtils.getSaveFileData();
        if(!TextUtils.isEmpty(temp)) {
            return temp;
        }
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("setRecentBackFile","");
    }

    public static  void setFre(Context context,String fre) {
        // Stored as text under "voice_fre", not as an int. Any numeric use needs the caller to
        // parse it; the default is "50".
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("voice_fre", fre).commit();
    }

    public static  String getFre(Context context) {
        // Returns "50" when unset. A stored value that is not a number is returned unchanged.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("voice_fre", "50");
    }


    /**
     * 保存变量信息
     * @param context
     * @param id 唯一识别标志
     * @return
     */
    public  static void setVariableStr(Context context, String id,String var){
        // The key is the prefix plus the id with no separator, so id "7" gives "setVariableStr7".
        // A null id becomes the literal text "null" through string concatenation.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setVariableStr"+id,var).commit();
    }
    public  static String getVariableStr(Context context,String id){
        // Unset ids read back as "", so a value stored as empty text and a never-stored one look
        // the same.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("setVariableStr"+id,"");
    }


    /**
     * 保存变量信息
     * @param context
     * @param id 唯一识别标志
     * @return
     */
    public  static void setVariableImgPath(Context context, String id,String var){
        // Same prefix-plus-id scheme as setVariableStr, under its own prefix, so a text variable
        // and an image path with the same id do not overwrite each other.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setVariableImgPath"+id,var).commit();
    }
    public  static String getVariableImgPath(Context context,String id){
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("setVariableImgPath"+id,"");
    }


    /**
     * 保存变量信息
     * @param context
     * @param id 唯一识别标志
     * @return
     */
    public  static void setVariableInt(Context context, String id,int var){
        // Stored with putInt under its own prefix. The text and int forms of one id are separate
        // keys, and writing one leaves the other unchanged.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("setVariableInt"+id,var).commit();
    }
    public  static int getVariableInt(Context context,String id){
        // Defaults to 0, so an unset variable and one stored as 0 cannot be told apart.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getInt("setVariableInt"+id,0);
    }

    /**
     * 获取变量XY
     * @param context
     * @param id 唯一识别标志
     * @return
     */
    public  static void setVariableXY(Context context, String id,int x,int y){
        // x and y are joined with "#": x=120, y=-5 stores "120#-5". The getter returns this raw
        // text, so readers must split on "#" and parse both parts.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setVariableXY"+id,x+"#"+y).commit();
    }
    public  static String getVariableXY(Context context,String id){
        // Returns "" for an id never set, which has no "#"; splitting it gives a single empty
        // part.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("setVariableXY"+id,"");
    }


    /**
     * 设置当前循环次数
     * @param context
     * @param id
     */
    public static  void setAutoIDGotNum(Context context,String id,int gotNum){
        // Uses the prefix-plus-id scheme. Storing -1 makes the entry read the same as one that was
        // never set.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("setAutoIDGotNum"+id, gotNum).commit();
    }

    /**
     * 获取当前循环次数
     * @param context
     * @param id
     * @return -1表示等待启动
     */
    public static  int getAutoIDGotNum(Context context,String id){
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getInt("setAutoIDGotNum"+id,-1);
    }


    /**
     * 保存坐标集合
     * @param context
     * @param posList
     * @return
     */
    public static  void setPosList(Context context,String posList) {
        // The whole collection is kept as one string supplied by the caller. Its format is not
        // checked here, and each call replaces the previous value.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setPosList", posList).commit();
    }
    public static  String getPosList(Context context) {
        // Returns "" when nothing has been stored.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("setPosList","");
    }

    public static  void setSpeed(Context context,String speed) {
        // Kept as text under "voice_speed", with a default of "50".
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("voice_speed", speed).commit();
    }

    public static  String getSpeed(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("voice_speed", "50");
    }


    public static  void setVoice(Context context,String voice) {
        // Kept as text under "voice_voice", with a default of "50".
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("voice_voice", voice).commit();
    }

    public static  String getVoice(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("voice_voice", "50");
    }

    public static  void setLanguage(Context context,String language) {
        // The default on read is "mandarin"; any other text is stored and returned unchanged.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("voice_language", language).commit();
    }

    public static  String getLanguage(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("voice_language", "mandarin");
    }

    public static  void setSmsPhoneNum(Context context,String phoneNum) {
        // Default on read is "", so an unset number is an empty string rather than null.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setSmsPhoneNum", phoneNum).commit();
    }

    public static  String getSmsPhoneNum(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("setSmsPhoneNum", "");
    }


    public static  void setQuietTime(Context context,String quietTime) {
        // Stored as text. The default "3000" is also a string, so the caller parses it.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("voice_quiet_time", quietTime).commit();
    }

    public static  String getQuietTime(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("voice_quiet_time", "3000");
    }

    public static  void setStopTime(Context context,String stopTime) {
          // Same shape as setQuietTime, under the "voice_stop_time" key with the same "3000"
          // default.
          context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("voice_stop_time", stopTime).commit();
    }

    public static  String getStopTime(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("voice_stop_time", "3000");
    }

    public static void setFloatData(Context context, String key, String value) {
        // The caller's key gets the prefix "FloatData", so key "a" is stored as "FloatDataa".
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("FloatData" + key, value).commit();
    }

    public static String getFloatData(Context context, String key) {
        // The default is null, not "" as in most string getters here, so callers must check for
        // null.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString("FloatData"+key, null);
    }

    /**
     * 获取重复ID创建次数
     * @param context
     * @param num
     */
    public static void setRepeatIDNum(Context context, int num) {
        // Plain int counter under a single key; the default when read is 0.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("setRepeatIDNum", num).commit();
    }

    public static int getRepeatIDNum(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getInt("setRepeatIDNum", 0);
    }

    public static void setHandClickTime(Context context, int num) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("setHandClickTime", num).commit();
    }

    public static int getHandClickTime(Context context) {
        // Defaults to 1000 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getInt("setHandClickTime", 1000);
    }

    /**
     * 获取点击记录时间间隔
     * @param context
     * @param num
     */
    public static void setTrackClick(Context context, int num) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("setTrackClick", num).commit();
    }

    public static int getTrackClick(Context context) {
        // Defaults to 60 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getInt("setTrackClick", 60);
    }

    /**
     * 获取定时器已执行次数
     * @param context
     * @param num
     */
    public static void setPushNum(Context context,String id,int num) {
        // Counts are kept per id under "setPushNum" plus the id.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("setPushNum"+id, num).commit();
    }

    public static int getPushNum(Context context,String id) {
        // An id with no stored count reads as 3000, not 0.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getInt("setPushNum"+id, 3000);
    }


    /**
     * In-memory maps from id to watched text. They last only for the process lifetime and are
     * never written to preferences, so neither a restart nor save/load carries them.
     */
    private static  Map<String,String> autoNoticText = new HashMap<>();
    private static  Map<String,String> autoScreenText = new HashMap<>();


    /**
     * 增加需要监听的通知栏内容
     * @param id
     * @param text
     */
    public static void addNoticTextAutoList(String id, String text) {
        // A null id or text is dropped silently; a HashMap would otherwise accept nulls.
        if(id==null || text==null) {
            return;
        }
        // Logs the whole map as Gson JSON before the insert and then the new pair, so the first
        // line never shows the entry being added.
        LogUtil.d("DataUtil","通知栏详情11："+new Gson().toJson(autoNoticText));
        LogUtil.d("DataUtil","通知栏详情22："+id+":"+text);
        // put replaces any earlier text for the same id, so each id holds at most one text.
        autoNoticText.put(id, text);
    }

    /**
     * 需要监听的通知栏内容删除
     * @param id
     */
    public static void removeNoticTextAutoList(String id) {
        if(id==null) {
            return;
        }
        // Removing an id that is not present does nothing.
        autoNoticText.remove(id);
    }

    public static  Map<String,String> getNoticTextAutoList() {
        // Returns the live map itself, not a copy. Changes a caller makes to it are seen by every
        // later reader.
        return autoNoticText;
    }



    /**
     * 增加需要监听的悬浮窗内容
     * @param id
     * @param text
     */
    public static void addScreenTextAutoList(String id, String text) {
        if(id==null || text==null) {
            return;
        }
        // Unlike addNoticTextAutoList this does not log. Null input is ignored, and an existing id
        // has its text replaced.
        autoScreenText.put(id, text);
    }

    /**
     * 需要监听的悬浮窗内容删除
     * @param id
     */
    public static void removeScreenTextAutoList(String id) {
        if(id==null) {
            return;
        }
        autoScreenText.remove(id);
    }

    public static  Map<String,String> getScreenTextAutoList() {
        // Like getNoticTextAutoList, this hands out the live map, not a snapshot.
        return autoScreenText;
    }


    /**
     * Coordinates are kept only in memory. Both read 0.0 until set and again after every process
     * start.
     */
    private static  double longitude;
    private static double latitude;
    public static void SetLongtitude(double longtitude) {
        longitude = longtitude;
    }
    public static double GetLongtitude() {
        return longitude;
    }
    public static void setLatitude(double latitude) {
        // The parameter shadows the field, so the class qualifier is needed. A bare assignment
        // would copy the parameter onto itself and leave the field at 0.0.
        DataUtil.latitude = latitude;
    }
    public static double GetLatitude() {
        return latitude;
    }

    /**
     * Both start as "", so the getters return null only if a caller passed null into a setter.
     */
    private static String city = "";
    private static String locationDetail = "";

    public static void SetLocationName(String cityName) {
        city = cityName;
    }
    public static String GetLocationName() {
        return city;
    }

    public static void SetLocationDetail(String detail) {
        locationDetail = detail;
    }
    public static String GetLocationDetail() {
        return locationDetail;
    }


    /**
     * 标记是否已经显示过蒙层
     * @param context
     * @param showGuide
     */
    public  static void setHasShowGuide(Context context,boolean showGuide){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setHasShowGuide",showGuide).commit();
    }
    public  static boolean getHasShowGuide(Context context){
        // Defaults to false, so the guide counts as not yet shown.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setHasShowGuide",false);
    }

    /**
     * 设置是否已经添加过点击定时器
     * @param context
     * @param hasClickTime
     */
    public  static void setHasClickTime(Context context,String id,boolean hasClickTime){
        // Kept per id under "setHasClickTime" plus the id; the default on read is false.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setHasClickTime"+id,hasClickTime).commit();
    }
    public  static boolean getHasClickTime(Context context,String id){
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setHasClickTime"+id,false);
    }


    /**
     * 保存是否已经获取权限
     * @param context
     * @param showPermission
     */
    public  static void setPermission(Context context,boolean showPermission){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setPermission",showPermission).commit();
    }
    public  static boolean getPermission(Context context){
        // Defaults to false until set.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setPermission",false);
    }

    /**
     * 是否为初始化APP(判断精灵)
     * @param context
     * @return
     */
    public  static void setFisrtTip(Context context,boolean fisrtTip){
        // The key carries a "New" suffix, so a value stored under any other key is not read.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setFisrtTipNew",fisrtTip).commit();
    }
    public  static boolean getFisrtTip(Context context){
        // Defaults to true on a fresh install or after a restore without this key.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setFisrtTipNew",true);
    }

    /**
     * 是否为初始化APP(引导精灵)
     * @param context
     * @return
     */
    public  static void setFisrtShowRecordTip(Context context,boolean fisrtTip){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setFisrtShowRecordTip",fisrtTip).commit();
    }
    public  static boolean getFisrtShowRecordTip(Context context){
        // Defaults to true until false has been stored.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setFisrtShowRecordTip",true);
    }


    /**
     * 是否为第一次显示稍后显示
     * @param context
     * @return
     */
    public  static void setFisrtAsButton(Context context,boolean fisrtTip){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setFisrtAsButton",fisrtTip).commit();
    }
    public  static boolean getFisrtAsButton(Context context){
        // Defaults to true until false has been stored.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setFisrtAsButton",true);
    }


    /**
     * 用户ID
     * @param context
     * @param userID
     */
    public  static void setUserID(Context context,String userID){
        // Stored under the key "getUserID", which does not follow the setter's name.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putString("getUserID",userID).commit();
    }
    public  static String getUserID(Context context){
        // Returns null when unset, not "", so callers must check for null before using the string.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("getUserID",null);
    }


    /**
     * 穿山甲插屏设置
     * @param context
     * @param showAD
     */
    public static  void setTTADNum(Context context,int showAD){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setTTADNum", showAD).commit();
    }
    public static  int getTTADNum(Context context){
        // Defaults to 1 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setTTADNum", 1);
    }

    /**
     * 广点通插屏设置
     * @param context
     * @param showAD
     */
    public static  void setGDTADNum(Context context,int showAD){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setGDTADNum", showAD).commit();
    }

    public static  int getGDTADNum(Context context){
        // Defaults to 1 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setGDTADNum", 1);
    }




    /**
     * 摇一摇控制器
     * @param context
     * @param shakeNum
     */
    public static  void setShakeNum(Context context,int shakeNum){
        // The key carries the suffix "00"; readers must use "setShakeNum00" exactly.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setShakeNum00", shakeNum).commit();
    }

    public static  int getShakeNum(Context context){
        // Defaults to 8 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setShakeNum00", 8);
    }


    /**
     * 按照手+滑动控制器
     * @param context
     * @param num
     */
    public static  void setNowHandPlusNum(Context context,int num){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setNowHandPlusNum", num).commit();
    }

    public static  int getNowHandPlusNum(Context context){
        // Defaults to 2 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setNowHandPlusNum", 2);
    }

    /**
     * 自动化排序方式
     * @param context
     * @param sortNum
     */
    public static  void setAutoSortNum(Context context,int sortNum){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setAutoSortNum", sortNum).commit();
    }

    public static  int getAutoSortNum(Context context){
        // Defaults to 0 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setAutoSortNum", 0);
    }


    /**
     * 广告设置
     * @param context
     * @param showAD
     */
    public static  void setADNum(Context context,int showAD){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setADNum", showAD).commit();
    }

    public static  int getADNum(Context context){
        // Defaults to 1 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setADNum", 1);
    }

    /**
     * 设置自动化权限
     * @param context
     * @param level
     */
    public static  void setAutoLevel(Context context,String id,int level){
        // Levels are kept per id under "setAutoLevel" plus the id.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setAutoLevel"+id, level).commit();
    }

    public static  int getAutoLevel(Context context,String id){
        // An id with no stored level reads as 0.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setAutoLevel"+id, 0);
    }

    /**
     * 是否摇一摇有声音
     * @param context
     * @param shakeVoice
     */
    public static  void setShakeVoice(Context context,boolean shakeVoice){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setShakeVoice", shakeVoice).commit();
    }

    public static  boolean getShakeVoice(Context context){
        // Defaults to false.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setShakeVoice", false);
    }

    /**
     * 设置是否显示X按钮气泡
     * @param context
     * @param showXTip
     */
    public static  void setShowXTip(Context context,boolean showXTip){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setShowXTip", showXTip).commit();
    }

    public static  boolean getShowXTip(Context context){
        // Defaults to false until set.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setShowXTip", false);
    }


    /**
     * 是否显示View气泡
     * @param context
     * @param showViewTip
     */
    public static  void setShowViewTip(Context context,boolean showViewTip){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setShowViewTip", showViewTip).commit();
    }

    public static  boolean getShowViewTip(Context context){
        // Defaults to false until set.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setShowViewTip", false);
    }



    public  static void setHasReadNoticID(Context context,String id,boolean hasRead){
        // Read state is kept per notice id, so each id is tracked on its own. The default on read
        // is false.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setHasReadNoticID"+id,hasRead).commit();
    }
    public  static boolean getHasReadNoticID(Context context,String id){
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setHasReadNoticID"+id,false);
    }

    /**
     * 分享得点数
     * @param context
     * @param shareFen
     */
    public  static void setShareFen(Context context,int shareFen){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setShareFen",shareFen).commit();
    }
    public  static int getShareFen(Context context){
        // Defaults to -1, unlike the other counters here, so a stored 0 can be told apart from
        // never set.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setShareFen",-1);
    }

    /**
     * 免费点数
     * @param name
     * @param selfPoint
     */
    public static void setFreePoint(String name, int selfPoint) {
        // Delegates entirely to FileUtils, keyed by name. These values are outside the preferences
        // file, so saveSharedPreferencesToFile does not include them and
        // loadSharedPreferencesFromFile does not reset them.
        FileUtils.savePoint(name,selfPoint);
    }

    public static int getFreePoint(String name) {
        return FileUtils.getPoint(name);
    }

    /**
     * 获取保存的远程数据
     * context
     */
    public static  String getSaveRemote(Context context){
        // Reads "setSaveRemote" and returns "" when nothing has been stored under that key.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("setSaveRemote","");
    }


    /**
     * 广告每日次数
     * @param context
     * @param num
     */
    public static  void setADDayNum(Context context,String appID,int num){
        // Counts are kept per app id; an id never written reads 1.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setADDayNum"+appID,num).commit();
    }

    public static  int getADDayNum(Context context,String appID){
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setADDayNum"+appID,1);
    }

    /**
     * 是否展示
     * @param context
     * @param showAuto
     */
    public static  void setShowAuto(Context context,String mode,boolean showAuto){
        // The key is "setShowAuto" plus mode, so each mode has its own flag.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setShowAuto"+mode, showAuto).commit();
    }
    public static  boolean getShowAuto(Context context,String mode){
        // Defaults to true, so a mode shows until false is stored for it.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setShowAuto"+mode,true);
    }

    /**
     * 设置那种广告
     * @param context
     * @param adtype
     */
    public static  void setADType(Context context,int adtype){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setADType", adtype).commit();
    }

    public static  int getADType(Context context){
        // Defaults to 1 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setADType", 1);
    }




    /**
     * 将SharedPreferences中的内容通过对象流写入到某个文件里.
     *
     * @param
     * @param dst 要写入的目标文件。如果该文件没有，那么会新建这样一个文件。
     * @return 成功返回true，否则false。
     */
    public static boolean saveSharedPreferencesToFile(Context context, File dst) {
        // Set to true only after writeObject and flush succeed; every caught exception leaves it
        // false.
        boolean res = false;
        ObjectOutputStream output = null;
        try {
            // Opening the FileOutputStream creates or truncates dst before anything is written. A
            // failure after this point leaves a partial file while the method returns false.
            output = new ObjectOutputStream(new FileOutputStream(dst));
            SharedPreferences pref = context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE);
            // getAll returns the whole preferences map. On Android its values are Boolean, Float,
            // Integer, Long, String or Set<String>, all serializable, so one writeObject stores
            // everything. The off-time value in the second preferences file is not included.
            output.writeObject(pref.getAll());
            // res becomes true only once the data is flushed to the file. A later failure in close
            // in the finally block is only printed and does not change the result.
            output.flush();
            res = true;
        } catch (FileNotFoundException e) {
            // Raised when dst cannot be opened. output is then still null, so the finally block
            // skips close.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(output != null) {
                try {
                    // close() flushes what is still buffered, on the error path too.
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    // SharedPreferences.getAll() 写出的对象流中可能出现的类
    private static final Set<String> PREFERENCES_FILE_CLASSES = new HashSet<>(Arrays.asList(
            "java.util.HashMap", "java.util.HashSet", "java.lang.Number", "java.lang.Boolean",
            "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.String"));

    /**
     * Wraps the stream so that deserialization resolves only the class names listed in
     * PREFERENCES_FILE_CLASSES. Number is listed because the Integer, Long and Float descriptors
     * bring their superclass Number with them, and HashSet covers string-set values. The
     * ObjectInputStream constructor reads the stream header at once, so a malformed file throws
     * here before any class is checked.
     */
    private static ObjectInputStream openPreferencesInput(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // The name match is exact. An unlisted class such as java.lang.Double, or any
                // array type, fails with InvalidClassException, an IOException that the loader
                // treats as a failed load.
                if (!PREFERENCES_FILE_CLASSES.contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "unexpected class in preferences file");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                // Dynamic proxy descriptors go through this method instead of resolveClass, so
                // they are refused outright.
                throw new InvalidClassException("unexpected proxy class in preferences file");
            }
        };
    }

    // 从文件中读取内容到SharedPreferences
    public static boolean loadSharedPreferencesFromFile(Context context, File src) {
        // Stays false unless the loop finishes and commit is reached.
        boolean res = false;
        ObjectInputStream input = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(src);
            input = openPreferencesInput(in);
            SharedPreferences.Editor prefEdit = context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit();
            // clear() is queued first, and Android applies a clear before the puts on commit. Keys
            // absent from the file are removed and keys in it are rewritten. If readObject or the
            // cast fails, commit is never reached and the stored preferences stay as they were.
            prefEdit.clear();
            @SuppressWarnings("unchecked")
            Map<String, ?> entries = (Map<String, ?>) input.readObject();
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();

                // Dispatches on the runtime type. A value of any other type, including a string
                // set read back as HashSet, or a null value, matches no branch and is skipped, so
                // that key is absent after the commit.
                if (value instanceof Boolean) {
                    prefEdit.putBoolean(key, (Boolean) value);
                } else if (value instanceof Float) {
                    prefEdit.putFloat(key, (Float) value);
                } else if (value instanceof Integer) {
                    prefEdit.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    prefEdit.putLong(key, (Long) value);
                } else if (value instanceof String) {
                    prefEdit.putString(key, ((String) value));
                }
            }
            // Writes the clear and every put in one synchronous step.
            prefEdit.commit();
            res = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if(input != null) {
                    // Closing the object stream also closes the FileInputStream beneath it, so one
                    // close is enough.
                    input.close();
                } else if (in != null) {
                    // The object stream's header was invalid, so only the file stream is open.
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * 设置广点通显示
     * @param context
     * @param showGdt
     */
    public static  void setShowGDT(Context context,boolean showGdt){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putBoolean("setShowGDT", showGdt).commit();
    }

    public static  boolean getShowGDT(Context context){
        // Defaults to true, so this is shown until false is stored.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setShowGDT", true);
    }

    /**
     * 广点通小激励视频显示/全屏广告版本
     * @param context
     * @param num
     */
    public static  void setGDTRewardNum(Context context,int num){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum", num).commit();
    }

    public static  int getGDTRewardNum(Context context){
        // Defaults to 1 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);
    }

    /**
     * 穿山甲激励视频/全屏视频广告版本
     * @param context
     * @param num
     */
    public static  void setTTRewardNum(Context context,int num){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setTTRewardNum", num).commit();
    }

    public static  int getTTRewardNum(Context context){
        // Defaults to 1 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setTTRewardNum", 1);
    }


    /**
     * 穿山甲全屏视频/激励视频
     * @param context
     * @param num
     */
    public static  void setTTFullNum(Context context,int num){
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).edit().putInt("setTTFullNum", num).commit();
    }

    public static  int getTTFullNum(Context context){
        // Defaults to 1 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setTTFullNum", 1);
    }

    /**
     * 上次是否显示全屏视频广告
     * @param context
     * @param is
     */
    public static void setLastFullOrReward(Context context,boolean is) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setLastFullOrReward", is).commit();
    }

    public static boolean getLastFullOrReward(Context context) {
        // Defaults to true, so with nothing stored the last choice reads as the full-screen kind.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setLastFullOrReward", true);
    }

    /**
     * 获取token的失效时间
     * @param context
     * @param offTime
     */
    public static void setTokenOffTime(Context context,String offTime) {
        // Stored as text exactly as given; its format is not checked here.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setTokenOffTime", offTime).commit();
    }

    public static String getTokenOffTime(Context context) {
        // Returns "" when no off time has been stored.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("setTokenOffTime", "");
    }

    /**
     * 获取token
     * @param context
     * @param token
     */
    public static void setToken(Context context,String token) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setToken", token).commit();
    }

    public static String getToken(Context context) {
        // Returns "" when unset, so TextUtils.isEmpty tells whether a token exists.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("setToken", "");
    }

    /**
     * 录屏X偏差值
     * @param context
     * @param num
     */
    public static void setRecordOffSetX(Context context,int num) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("setRecordOffSetX", num).commit();
    }

    public static int getRecordOffSetX(Context context) {
        // Defaults to 0 when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setRecordOffSetX", 0);
    }

    /**
     * 录屏Y偏差值
     * @param context
     * @param num
     */
    public static void setRecordOffSetY(Context context,int num) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("setRecordOffSetY", num).commit();
    }

    public static int getRecordOffSetY(Context context) {
        // Defaults to 0 when unset, like the X offset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getInt("setRecordOffSetY", 0);
    }

    /**
     * 是否已经推荐过
     * @param context
     * @param id
     * @param state
     */
    public static void setHasRecommand(Context context,String id, boolean state) {
        // Kept per id under "setHasRecommand" plus the id; the default on read is false.
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setHasRecommand"+id, state).commit();
    }

    public static boolean getHasRecommand(Context context,String id) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setHasRecommand"+id, false);
    }

    /**
     *
     * @param context
     * @param wxId
     */
    public static void setWxID(Context context,String wxId) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setWxID", wxId).commit();
    }

    /**
     * Returns "" when unset.
     */
    public static String getWxID(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("setWxID", "");
    }

    /**
     *
     * @param context
     * @param nickName
     */
    public static void setWxNickName(Context context,String nickName) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setWxNickName", nickName).commit();
    }

    /**
     * 保存失效时间
     * @param context
     * @param offTime
     */
    public static void setOffTime(Context context, String offTime) {
        // Unlike every other accessor, this pair uses the separate "VoiceData_1" file. The backup
        // and restore methods work only on NOW_SHAREDPREFERENCES_NAME, so they neither save nor
        // clear this value.
        context.getSharedPreferences("VoiceData_1",Context.MODE_PRIVATE).edit().putString("setOffTime", offTime).commit();
    }

    public static String getOffTime(Context context) {
        // Reads the same "VoiceData_1" file and returns "" when unset.
        return context.getSharedPreferences("VoiceData_1",Context.MODE_PRIVATE).getString("setOffTime", "");
    }

    public static String getWxNickName(Context context) {
        // Returns "" when no nickname has been stored.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("setWxNickName", "");
    }

    /**
     *
     * @param context
     * @param img
     */
    public static void setWxImg(Context context,String img) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setWxImg", img).commit();
    }

    public static String getWxImg(Context context) {
        // Returns "" when unset.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("setWxImg", "");
    }


    /**
     * 是否用自动化邮箱正常注册成功过(注册or登录)
     * @param context
     * @param hasRegist
     */
    public static void setUserHasRegist(Context context,boolean hasRegist) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setUserHasRegist", hasRegist).commit();
    }

    public static boolean getUserHasRegist(Context context) {
        // Defaults to false until set.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setUserHasRegist", false);
    }



    /**
     * 是否已读分享下载提示
     * @param context
     * @param hasRead
     */
    public static void setHasReadShareDown(Context context,boolean hasRead) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setHasReadShareDown", hasRead).commit();
    }

    public static boolean getHasReadShareDown(Context context) {
        // Defaults to false until set.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setHasReadShareDown", false);
    }



    /**
     * 是否已读分享上传提示
     * @param context
     * @param hasRead
     */
    public static void setHasReadShareUpload (Context context,boolean hasRead) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("setHasReadShareUpload", hasRead).commit();
    }

    public static boolean getHasReadShareUpload(Context context) {
        // Defaults to false until set.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getBoolean("setHasReadShareUpload", false);
    }

    /**
     * 云备份登录的账户
     * @param context
     * @param userName
     */
    public static void setLoginUserName(Context context,String userName) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setLoginUserName", userName).commit();
    }

    public static String getLoginUserName(Context context) {
        // Returns "" when no account name has been stored.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("setLoginUserName", "");
    }



    /**
     * 云备份登录的密码
     * @param context
     * @param password
     */
    public static void setLoginUserPassword(Context context,String password) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setLoginUserPassword", password).commit();
    }

    /**
     * Returns "" when unset.
     */
    public static String getLoginUserPassword(Context context) {
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("setLoginUserPassword", "");
    }

    /**
     * 保存当前会话Id
     * @param context
     * @param sessionID
     */
    public static void setEmailSessionID(Context context,String sessionID) {
        context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("setEmailSessionID", sessionID).commit();
    }
    public static String getEmailSessionID(Context context) {
        // Returns "" when no session id has been stored, so an empty check tells whether a session
        // is recorded.
        return context.getSharedPreferences(NOW_SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE).getString("setEmailSessionID", "");
    }
}

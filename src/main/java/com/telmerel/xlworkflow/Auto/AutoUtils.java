/*
 * Holds the editing state of one workflow in static fields for AddTasdkActivity, and opens that
 * activity. gotAddActionActivity resets the state with clearData, loads a stored AutoBean by ID if
 * one exists, and fills each field still empty with a default before launching. addAction then
 * grows mActionBeanList and renumbers it. hasAs reports whether any action of a workflow has an
 * ActionEnum whose isAs is true.
 */
package com.telmerel.xlworkflow.Auto;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Activity.AddTasdkActivity;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.Util.LogUtil;
import com.telmerel.xlworkflow.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoUtils {
    private static final String TAG = "AutoUtils";
    private static final AutoUtils ourInstance = new AutoUtils();
    public static String mTitle;
    public static String mAutoName;
    public static String mAutoID;
    public static ExecuteEnum mExecuteEnum;
    public static ExecuteDetailBean mExecuteDetailBean;

    /**
     * Position after which addAction inserts the next action; -1 means append at the end.
     */
    public static int insertNum=-1;
    /**
     * Working list of the workflow being edited. It is null after clearData until
     * gotAddActionActivity sets it, so addAction must follow that call.
     */
    public static List<ActionBean> mActionBeanList;

    public static AutoUtils getInstance() {
        return ourInstance;
    }

    private AutoUtils() {
    }

    public static void resumeAddActivity(Context mContext) {
        Intent intent = new Intent(mContext, AddTasdkActivity.class);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK; an
        // Activity context launches into its own task.
        if (mContext instanceof MyApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    // 重置数据
    public static void clearData() {
        mTitle = "新建指令";
        //名称
        mAutoName = null;
        //ID
        mAutoID = null;
        //执行模式
        mExecuteEnum = ExecuteEnum.click;
        //动作列表
        mActionBeanList = null;
        //执行详情
        mExecuteDetailBean = null;

        insertNum=-1;
    }

    public static void gotAddActionActivity(Context mContext, String ID, String name) {
        // Resets first so that no value from a previously edited workflow carries into this one.
        clearData();
        Intent intent = new Intent(mContext, AddTasdkActivity.class);

        if (mContext instanceof MyApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mAutoID = ID;
        //查询指令是否存在
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
        // When no AutoBean is stored under ID, name is ignored and the defaults below apply, along
        // with the title set by clearData.
        if (autoBean != null) {
            mTitle = "编辑指令";
            //如果不为空
            mExecuteEnum = autoBean.getExecuteEnum();
            mExecuteDetailBean = autoBean.getExecuteDetailBean();
            mActionBeanList = autoBean.getActionList();
            mAutoName=name;

        }

        //如果ID为空
        if (TextUtils.isEmpty(mAutoID)) {
            // A null or empty ID is replaced with a fresh one from TimeUtils.createID.
            mAutoID = TimeUtils.createID();
        }

        if (TextUtils.isEmpty(mAutoName)) {
            mAutoName = "新指令";
        }

        if (mExecuteEnum == null) {
            mExecuteEnum = ExecuteEnum.click;
        }

        if (mExecuteDetailBean == null) {
            mExecuteDetailBean = new ExecuteDetailBean();
        }

        if (mActionBeanList == null) {
            mActionBeanList = new ArrayList<>();
        }

        mContext.startActivity(intent);
    }

    //新增或修改动作
    public static void addAction(ActionBean actionBean) {
        LogUtil.d(TAG,"添加动作="+ insertNum);
        if (insertNum== -1) {//正常添加
            mActionBeanList.add(actionBean);
        } else {//插入动作
            try {
                // Inserts right after position insertNum, so 2 puts the action at index 3. An
                // index past the end throws, and the action is appended instead.
                mActionBeanList.add(insertNum  + 1, actionBean);
            } catch (Exception e) {
                mActionBeanList.add(actionBean);
            }
        }

        //列表重置动作序号
        for (int i = 0; i < mActionBeanList.size(); i++) {
            // Each action's sortNum is rewritten to its list index 0..n-1, which
            // AutoThread.sortList uses for run order.
            ActionBean bean = mActionBeanList.get(i);
            bean.setSortNum(i);
        }
    }

    //是否需要无障碍权限
    public static boolean hasAs(AutoBean autoBean) {
        // A null or empty list gives false, and actions with a null ActionEnum are passed over.
        List<ActionBean> actionBeanList = autoBean.getActionList();
        if (actionBeanList != null && actionBeanList.size() > 0) {
            for (ActionBean actionBean : actionBeanList) {
                ActionEnum actionEnum = actionBean.getActionEnum();
                if (actionEnum != null) {
                    if (actionEnum.isAs()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

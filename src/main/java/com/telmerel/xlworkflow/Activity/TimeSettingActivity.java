/*
 * Shows and edits the floating-tool preferences kept by FloatUtil, and backs up or restores the
 * AutoBean table as a JSON file. onCreate looks up the views and attaches listeners. onResume, and
 * a confirmed reset, copy each stored preference onto its switch or radio button through
 * showAllData. Each toggle writes its new value straight back through FloatUtil in onClick, and
 * the coordinate setting also tells MyApp to show or hide its display at once. Backup and restore
 * first request storage permission through YYPerUtils, then let the user pick a folder or one .zta
 * file through YYPickSDK.
 */
package com.telmerel.xlworkflow.Activity;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.Float.FloatUtil;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.FileUtils;
import com.telmerel.xlworkflow.Util.LayoutDialogUtil;
import com.telmerel.xlworkflow.Util.TimeUtils;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that a single onClick handles every radio button, switch and
 * row layout registered in initView.
 */
public class TimeSettingActivity extends BaseActivity implements View.OnClickListener {
 private static final String TAG = "TimeSettingActivity";
    private RadioButton mIdBt4;
    private RadioButton mIdBt5;
    private TitleBarView mIdTitleBar;
    private MyNameDetailView mIdSavefileLayout;
    private MyNameDetailView mIdBackfileLayout;
    private SwitchCompat mIdShowxySwitch;
    private PercentRelativeLayout mIdShowxyLayout;
    private SwitchCompat mIdShowClickviewSwitch;
    private PercentRelativeLayout mIdShowClickviewLayout;
    private SwitchCompat mIdLockSwitch;
    private PercentRelativeLayout mIdLockLayout;
    private SwitchCompat mIdAppSwitch;
    private PercentRelativeLayout mIdAppLayout;
    private SwitchCompat mIdCallSwitch;
    private PercentRelativeLayout mIdCallLayout;
    /**
     * Holds the reset confirmation dialog so that a second request can dismiss the earlier dialog
     * before a new one is created.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before init, because init attaches listeners to the backup rows and
        // the title bar that initView looks up.
        setContentView(R.layout.activity_time_setting);
        initView();
        init();
    }

    private void init() {
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // saveFileMethod runs only when permission is granted; a denial ends the flow with
                // nothing further done here.
                YYPerUtils.sdThree(TimeSettingActivity.this, "保存备份到本地需要申请存储权限哦", new OnPerListener() {
                    @Override
                    public void result(boolean isSuccess, String fail) {
                        if (isSuccess) {
                            saveFileMethod();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isCheck) {
            }
        });
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // As with backup, restore proceeds only after storage permission is granted.
                YYPerUtils.sdThree(TimeSettingActivity.this, "恢复本地备份需要申请存储权限哦", new OnPerListener() {
                    @Override
                    public void result(boolean isSuccess, String fail) {
                        if (isSuccess) {
                            backFileData();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // The title bar's menu button opens the reset confirmation dialog.
                showResetDialog();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    private void showResetDialog() {
        // Dismissing the old instance before reassigning mDialog keeps only one reset dialog
        // referenced at a time.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createSysDailog(this, R.layout.dialog_reset_layout);
        TextView mIdTvSure = mDialog.findViewById(R.id.tv_sure);
        TextView mIdTvCancel = mDialog.findViewById(R.id.tv_cancel);
        mIdTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetData writes the defaults first, then showAllData repaints the controls so
                // they match the new values before the dialog closes.
                resetData();
                showAllData();
                mDialog.dismiss();
            }
        });
        mIdTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private void resetData() {
        // setFront and setFloatPoint have no control on this screen, so showAllData does not show
        // their reset values.
        FloatUtil.setFront(this, false);
        FloatUtil.setViewXY(this, true);
        FloatUtil.setTopTip(this,4);
        FloatUtil.setLockStop(this,false);
        FloatUtil.setClearAPP(this, true);
        FloatUtil.setPauseCall(this, true);
        FloatUtil.setClickView(this,true);
        FloatUtil.setFloatPoint(this,50);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads every preference each time the screen returns to the foreground, including the
        // first time after onCreate.
        showAllData();
    }

    private void saveFileMethod() {
        // Only a successful folder pick leads to a backup; otherwise the picker's failure text is
        // shown as a toast.
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean isSuccess, String fail, String folderPath) {
                if (isSuccess) {
                    zipFileData(folderPath);
                } else {
                    ToastUtil.err(fail);
                }
            }
        });
    }

    /**
     * 将全部数据以 JSON 形式备份到指定文件夹
     *
     * @param folderPath 备份文件夹路径
     */
    private void zipFileData(String folderPath) {
        try {
            // The target folder and its parents are created when missing. The .zta file holds
            // plain JSON text written by saveStringToFile, which is the format backFileData reads
            // back.
            File fileFolder = new File(folderPath);
            //如果文件夹不存在，则创建
            if (!fileFolder.exists()) {
                fileFolder.mkdirs();
            }
            // The name is a fixed prefix plus TimeUtils.getPayID() and the .zta extension; if a
            // file with that name already exists, it is not created again before writing.
            File zipFile = new File(fileFolder, "掌上工作流备份文件" + TimeUtils.getPayID() + ".zta");
            if (!zipFile.exists()) {
                File parentdir = new File(zipFile.getParent());
                parentdir.mkdirs();
                zipFile.createNewFile();
            }
            // Every AutoBean row is serialised into one JSON array. An empty table gives "[]",
            // which a later restore reads as an empty list.
            List<AutoBean> mAutoBeans = AutoBeanSqlUtil.getInstance().searchAll();
            Gson mGson = new Gson();
            FileUtils.saveStringToFile(mGson.toJson(mAutoBeans), zipFile);
            ToastUtil.success("备份成功：" + zipFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    private void backFileData() {
        // Only .zta files are offered. On success only the first returned path is used, and an
        // empty or null list does nothing.
        YYPickSDK.getInstance(this).choseFile("zta", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isSuccess, String fail, List<String> list) {
                if (isSuccess) {
                    if (list != null && list.size() > 0) {
                      final   String  filePath = list.get(0);
                        // Reading the file and writing to the database run on a new thread, which
                        // keeps that work off the thread delivering the picker callback.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                File file = new File(filePath);
        String json = FileUtils.readFileToString(file);
        ArrayGson arrayGson = new ArrayGson();
        ArrayList<AutoBean> mAutoBeans = arrayGson.fromJsonList(json, AutoBean.class);
        // Only a null list counts as failure. Any non-null list, even an empty one, is passed
        // whole to addList and reported as a successful restore.
        if (mAutoBeans != null){
            AutoBeanSqlUtil.getInstance().addList(mAutoBeans);
            ToastUtil.success("数据恢复成功");
        }else {
            ToastUtil.err("数据恢复失败");
        }
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(fail);
                }
            }
        });
    }

    /**
     * Returns true only when a live wallpaper is set and its package name equals packageName. No
     * wallpaper info, a different package, or any exception gives false.
     */
    public boolean isLiveWallpaperRunning(Context context, String packageName) {
        try {
            WallpaperManager wpm = WallpaperManager.getInstance(context);
            WallpaperInfo wpi = wpm.getWallpaperInfo();
            if (wpi != null && wpi.getPackageName().equals(packageName)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showAllData() {
        mIdShowxySwitch.setChecked(FloatUtil.getViewXY(this));
        // A top-tip value of 0 checks mIdBt4, and every other value checks mIdBt5. For example,
        // the reset default of 4 selects mIdBt5.
        if (FloatUtil.getTopTip(this)==0)
            mIdBt4.setChecked(true);
        else
            mIdBt5.setChecked(true);
        mIdAppSwitch.setChecked(FloatUtil.getClearAPP(this));
        mIdCallSwitch.setChecked(FloatUtil.getPauseCall(this));
        mIdShowClickviewSwitch.setChecked(FloatUtil.getClickView(this));
        mIdLockSwitch.setChecked(FloatUtil.getLockStop(this));
    }

    @Override

    public void onClick(View v) {
        // Each switch case stores the state the switch already shows after the tap. Each
        // row-layout case flips its switch by hand and stores the flipped state, so a tap on
        // either the row or the switch toggles the setting once.
        switch (v.getId()) {
            case R.id.id_bt4:
                // The value is written only while the button is checked, so 0 and 1 are the only
                // values this screen stores.
                if (mIdBt4.isChecked()) {
                    FloatUtil.setTopTip(this, 0);
                }
                break;
            case R.id.id_bt5:
                if (mIdBt5.isChecked()) {
                    FloatUtil.setTopTip(this, 1);
                }
                break;
            case R.id.id_showxy_switch:
                if (mIdShowxySwitch.isChecked()) {
                    FloatUtil.setViewXY(this, true);
                    // Besides storing the value, this setting tells MyApp to show or hide the
                    // coordinates right away; the other toggles only store their values.
                    MyApp.getInstance().showViewXY(true);
                } else {
                    FloatUtil.setViewXY(this, false);
                    MyApp.getInstance().showViewXY(false);
                }
                break;
            case R.id.id_showxy_layout:
                // A tap on the row reads the switch before changing it, then sets the switch and
                // the stored value to the opposite state.
                if (mIdShowxySwitch.isChecked()) {
                    mIdShowxySwitch.setChecked(false);
                    FloatUtil.setViewXY(this, false);
                    MyApp.getInstance().showViewXY(false);
                } else {
                    mIdShowxySwitch.setChecked(true);
                    FloatUtil.setViewXY(this, true);
                    MyApp.getInstance().showViewXY(true);
                }
                break;
            case R.id.id_show_clickview_switch:
                if (mIdShowClickviewSwitch.isChecked()) {
                    FloatUtil.setClickView(this, true);
                } else {
                    FloatUtil.setClickView(this, false);
                }
                break;
            case R.id.id_show_clickview_layout:
                if (mIdShowClickviewSwitch.isChecked()) {
                    mIdShowClickviewSwitch.setChecked(false);
                    FloatUtil.setClickView(this, false);
                } else {
                    mIdShowClickviewSwitch.setChecked(true);
                    FloatUtil.setClickView(this, true);
                }
                break;
            case R.id.id_lock_switch:
                if (mIdLockSwitch.isChecked()) {
                    FloatUtil.setLockStop(this,true);
                } else {
                    FloatUtil.setLockStop(this,false);
                }
                break;
            case R.id.id_lock_layout:
                if (mIdLockSwitch.isChecked()) {
                    mIdLockSwitch.setChecked(false);
                    FloatUtil.setLockStop(this,false);
                } else {
                    mIdLockSwitch.setChecked(true);
                    FloatUtil.setLockStop(this,true);
                }
                break;
            case R.id.id_app_switch:
                if (mIdAppSwitch.isChecked()) {
                    FloatUtil.setClearAPP(this, true);
                } else {
                    FloatUtil.setClearAPP(this, false);
                }
                break;
            case R.id.id_app_layout:
                if (mIdAppSwitch.isChecked()) {
                    mIdAppSwitch.setChecked(false);
                    FloatUtil.setClearAPP(this, false);
                } else {
                    mIdAppSwitch.setChecked(true);

                    FloatUtil.setClearAPP(this, true);
                }
                break;
            case R.id.id_call_switch:
                if (mIdCallSwitch.isChecked()) {
                    FloatUtil.setPauseCall(this, true);
                } else {
                    FloatUtil.setPauseCall(this, false);
                }
                break;
            case R.id.id_call_layout:
                if (mIdCallSwitch.isChecked()) {
                    mIdCallSwitch.setChecked(false);
                    FloatUtil.setPauseCall(this, false);
                } else {
                    mIdCallSwitch.setChecked(true);
                    FloatUtil.setPauseCall(this, true);
                }
                break;
        }
    }

    /**
     * All twelve toggle views get this activity as their click listener. The two backup rows are
     * looked up last and get their listeners in init instead.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdBt4 = findViewById(R.id.id_bt4);
        mIdBt5 = findViewById(R.id.id_bt5);
        mIdShowxySwitch = findViewById(R.id.id_showxy_switch);
        mIdShowxyLayout = findViewById(R.id.id_showxy_layout);
        mIdShowClickviewSwitch = findViewById(R.id.id_show_clickview_switch);
        mIdShowClickviewLayout = findViewById(R.id.id_show_clickview_layout);
        mIdLockSwitch = findViewById(R.id.id_lock_switch);
        mIdLockLayout = findViewById(R.id.id_lock_layout);
        mIdAppSwitch = findViewById(R.id.id_app_switch);
        mIdAppLayout = findViewById(R.id.id_app_layout);
        mIdCallSwitch = findViewById(R.id.id_call_switch);
        mIdCallLayout = findViewById(R.id.id_call_layout);
        //=============按钮点击事件==================
        mIdBt4.setOnClickListener(this);
        mIdBt5.setOnClickListener(this);
        mIdShowxySwitch.setOnClickListener(this);
        mIdShowxyLayout.setOnClickListener(this);
        mIdShowClickviewSwitch.setOnClickListener(this);
        mIdShowClickviewLayout.setOnClickListener(this);
        mIdLockSwitch.setOnClickListener(this);
        mIdLockLayout.setOnClickListener(this);
        mIdAppSwitch.setOnClickListener(this);
        mIdAppLayout.setOnClickListener(this);
        mIdCallSwitch.setOnClickListener(this);
        mIdCallLayout.setOnClickListener(this);
        mIdSavefileLayout = findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = findViewById(R.id.id_backfile_layout);
    }
}

/*
 * Builds the settings screen: onCreateView inflates the layout, binds each row, shows the
 * installed version name and wires the click handlers. The rows open a feedback email, a share
 * chooser, the permission screen, the privacy and service pages at ADSDK.HOST paths, the YYSDK
 * share screens and an exit confirmation. mContext is shared by all of them and comes from the
 * constructor or onAttach; it must be set before onCreateView, because getVersion reads it. The
 * detail rows use MyNameDetailView listeners set in setClickMethod, while the exit text and the
 * two share-list rows go through this fragment's onClick switch.
 */
package com.telmerel.xlworkflow.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerel.xlworkflow.AD.ADSDK;
import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Activity.PermissionActivity;
import com.telmerel.xlworkflow.Activity.WebViewActivity;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.LayoutDialogUtil;
import com.telmerel.xlworkflow.Util.PhoneUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.YYSDK;

public class SettingFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "SettingFragment";
    private Context mContext;
    private MyNameDetailView mBtEmail;
    private MyNameDetailView mBtShare;
    private MyNameDetailView mBtVersion;
    private TextView mIdBtExit;
    private MyNameDetailView mBt;
    /**
     * Shared by the permission, privacy and service handlers; each builds a fresh Intent into it
     * just before startActivity, so it only holds the last one launched.
     */
    private Intent mIntent;
    private MyNameDetailView mBtPer;
    private String mFilePath;
    private Dialog mDialog;
    private MyNameDetailView mBtPrivate;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;
    private MyNameDetailView mBtServer;
    private Activity mActivity;

    /**
     * Needed so the framework can re-create the fragment; mContext is then set in onAttach.
     */
    public SettingFragment(){
    }
    /**
     * mContext is taken here and again in onAttach. onCreateView calls getVersion, which reads
     * mContext, so it must be set before the view is built.
     */
    public SettingFragment(Context context){
        mContext = context;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so the host activity can be read later through getMyActivity, and as the context.
        mActivity = activity;
        mContext = activity;
    }
    public Activity getMyActivity(){
        return mActivity;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_new, null);
        mBtEmail = view.findViewById(R.id.bt_email);
        mBtShare = view.findViewById(R.id.bt_share);
        mBtVersion = view.findViewById(R.id.bt_version);
        mBtPer =  view.findViewById(R.id.bt_per);
        mBtPrivate =  view.findViewById(R.id.bt_private);
        mBtServer =  view.findViewById(R.id.bt_server);
        mIdBtExit = view.findViewById(R.id.id_bt_exit);
        mIdBtExit.setOnClickListener(this);
        mBtShareList = view.findViewById(R.id.bt_share_list);
        mBtShareSdk = view.findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);

        // The detail text is the now_version string followed by versionName; if the package lookup
        // throws, getVersion returns an empty string and only the label shows.
        mBtVersion.setDetail(getString(R.string.now_version)+ getVersion());
        // Must run after all the findViewById calls above, because it calls a method on each row
        // field.
        setClickMethod();
        return view;
    }

    private void setClickMethod() {
        mBtEmail.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View nameDetailView) {
                questionMethod();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mBtVersion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View nameDetailView) {
                // Shows a fixed toast; no version lookup or network check is made here.
                ToastUtil.info("已经是最新版本");
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View nameDetailView) {
                shareApk();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mBtPer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View nameDetailView) {
                mIntent = new Intent(mContext, PermissionActivity.class);
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mBtPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View nameDetailView) {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title","《隐私政策》");
                // Both web rows send the same two extras, title and url, differing only in the
                // title text and the path appended to ADSDK.HOST.
                mIntent.putExtra("url",ADSDK.HOST+"/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mBtServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View nameDetailView) {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title","《服务协议》");
                mIntent.putExtra("url",ADSDK.HOST+"/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void questionMethod() {
        // The email row calls this, and it passes straight through to sendMail.
        sendMail();
    }

    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto Uri limits the handlers to email apps.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            // The body joins labelled string resources with brand, model, Android version, a
            // device identifier and the app version from PhoneUtil, then ends with the qsn string.
            String content = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" + getString(R.string.pdn) + PhoneUtil.getModel() + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion()
                    + "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n【软件版本】:" + PhoneUtil.getAPPVersion() + "\n" + getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            data.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(data);
        } catch (Exception e) {
            // Any failure, such as no app able to handle the intent (ActivityNotFoundException),
            // ends here with an error toast instead of a crash.
            ToastUtil.err(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    private void openZfbZxing() {
        try {
            // If the package is not installed, getLaunchIntentForPackage returns null, so addFlags
            // throws and the catch shows the not_zfb toast.
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
            intent.addFlags(Intent .FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.err(getString(R.string.not_zfb));
        }
    }


    private void shareApk() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is a fixed web address with this app's package name appended as the
        // apkName query value.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName="+mContext.getPackageName());
        shareIntent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(shareIntent,getString(R.string.share_to)));
    }



    /**
     * 获取当前版本
     *
     * @return 当前应用的版本号
     */
    private String getVersion() {
        try {
            String packageName = mContext.getPackageName();
            PackageManager manager = mContext.getPackageManager();
            // Flags 0 asks for no extra package data, since only versionName is read.
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws, for example a NameNotFoundException or a null
        // mContext.
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onClick(View v) {
        // Only the exit text and the two share-list rows register this listener; any other id
        // matches no case and does nothing.
        switch (v.getId()){
            case R.id.id_bt_exit:
                // The app exits only when the dialog listener gets result true; any other result
                // leaves the app open.
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            MyApp.getInstance().exit();
                        }
                    }
                }, false);
                break;
            case R.id.bt_share_list:
                // Both share rows hand off to YYSDK with mContext, so they need the fragment
                // attached first.
                YYSDK.getInstance().jumpShareList(mContext);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(mContext);
                break;
        }
    }
}

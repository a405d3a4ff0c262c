package com.telmerel.xlworkflow.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Auto.RawUtils;
import com.telmerel.xlworkflow.Fragment.HomeFragment;
import com.telmerel.xlworkflow.Fragment.SettingFragment;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.DataUtil;

/**
 * The launcher and the app's start: initialises MyApp, imports the demo workflows on the first
 * start, then shows the home list and the settings under two bottom tabs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView mIdHome;
    private TextView mIdSetting;
    private HomeFragment mHomeFragment;
    private SettingFragment mSettingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments are made and added below on every create: start afresh instead of
        // restoring them, so they aren't added twice.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // mIsInit keeps a recreated activity from initialising MyApp and the ads a second time.
        if (!MyApp.mIsInit) {
            MyApp.getInstance().init();
            MyApp.getInstance().initAD();
        }
        // The import writes to the database, which init opens, so it has to come after init.
        if (DataUtil.getFisrtData(this)) {
            // The flag is cleared only after the import returns, so an import that throws is tried
            // again on the next start.
            RawUtils.getAllRawFile();
            DataUtil.setFisrtData(this, false);
        }
        mIdHome = findViewById(R.id.id_home);
        mIdSetting = findViewById(R.id.id_setting);
        mIdHome.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
        mHomeFragment = new HomeFragment(this);
        mSettingFragment = new SettingFragment(this);
        // Both fragments are added once and then switched by show and hide, so each keeps its
        // state between tabs.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.id_fragment, mHomeFragment)
                .add(R.id.id_fragment, mSettingFragment)
                .hide(mSettingFragment)
                .commit();
        // Matches the committed state: home visible, settings hidden.
        showTab(mIdHome);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two tabs are ignored.
        switch (v.getId()) {
            case R.id.id_home:
                showFragment(mHomeFragment, mSettingFragment);
                showTab(mIdHome);
                break;
            case R.id.id_setting:
                showFragment(mSettingFragment, mHomeFragment);
                showTab(mIdSetting);
                break;
        }
    }

    private void showFragment(Fragment show, Fragment hide) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
    }

    //选中的标签用主题色
    private void showTab(TextView chose) {
        // Exactly one tab gets the accent colour. If chose is neither tab view, both tabs turn
        // plain.
        mIdHome.setTextColor(getResources().getColor(chose == mIdHome ? R.color.colorAccent : R.color.text_color));
        mIdSetting.setTextColor(getResources().getColor(chose == mIdSetting ? R.color.colorAccent : R.color.text_color));
    }
}

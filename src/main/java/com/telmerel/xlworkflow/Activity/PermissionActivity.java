package com.telmerel.xlworkflow.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerel.xlworkflow.As.SDK.Action.ActionAsSDK;
import com.telmerel.xlworkflow.As.SDK.Action.ActionNormalSDK;
import com.telmerel.xlworkflow.R;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * The three permissions HomeFragment.checkMethod checks, each with its state and a row that opens
 * its settings page. The states are read again on every resume, so they follow what the user
 * changed there.
 */
public class PermissionActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView mIdTitleBar;
    private LinearLayout mIdAsLayout;
    private TextView mIdAsState;
    private LinearLayout mIdOpLayout;
    private TextView mIdOpState;
    private LinearLayout mIdBgLayout;
    private TextView mIdBgState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdAsLayout = findViewById(R.id.id_as_layout);
        mIdAsState = findViewById(R.id.id_as_state);
        mIdOpLayout = findViewById(R.id.id_op_layout);
        mIdOpState = findViewById(R.id.id_op_state);
        mIdBgLayout = findViewById(R.id.id_bg_layout);
        mIdBgState = findViewById(R.id.id_bg_state);
        mIdAsLayout.setOnClickListener(this);
        mIdOpLayout.setOnClickListener(this);
        mIdBgLayout.setOnClickListener(this);
        // Only back is handled; menu and title clicks do nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkAs also counts the service as on when the system lists it as enabled but it is not
        // running yet.
        showState(mIdAsState, ActionAsSDK.getInstance().checkAs(this));
        showState(mIdOpState, YYPerUtils.hasOp());
        showState(mIdBgState, YYPerUtils.hasBgOp());
    }

    private void showState(TextView textView, boolean isOpen) {
        // The accent colour marks rows still to be turned on. Rows already on use the plain text
        // colour.
        textView.setText(isOpen ? "已开启" : "去开启");
        textView.setTextColor(getResources().getColor(isOpen ? R.color.text_color : R.color.colorAccent));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_as_layout:
                ActionNormalSDK.getInstance().gotoAsSetting(this);
                break;
            case R.id.id_op_layout:
            // Both rows open the same YYPerUtils.openOp page.
            case R.id.id_bg_layout:
                YYPerUtils.openOp();
                break;
        }
    }
}

/*
 * Lets the user pick an automation action from a left list of groups and a right list of that
 * group's actions, with a search box that filters across every action regardless of group. Tapping
 * an action row appends it to AutoUtils' action list, first through ActionEditSDK's editor when
 * the action takes parameters, and then closes the screen; the play button instead posts the
 * action for a single run over EventBus. mGroupChose and mActionEnumList are shared by both
 * adapters: a group click replaces both and rebuilds the action adapter, and the search callback
 * swaps data into whichever action adapter is current.
 */
package com.telmerel.xlworkflow.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.As.SDK.Action.ActionAsSDK;
import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Auto.ActionEditSDK;
import com.telmerel.xlworkflow.Auto.ActionEnum;
import com.telmerel.xlworkflow.Auto.AutoUtils;
import com.telmerel.xlworkflow.Auto.DetailBean;
import com.telmerel.xlworkflow.Auto.GroupEnum;
import com.telmerel.xlworkflow.Bean.DoAutoBean;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.Constants;
import com.telmerel.xlworkflow.Util.LayoutDialogUtil;
import com.telmerel.xlworkflow.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoseActionActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;

    private ListView mIdGroupListview;
    private ListView mIdActionListview;

    private List<GroupEnum> mGroupList;
    private GroupEnum mGroupChose;

    private ChoseActionAdapter mChoseActionAdapter;
    private List<ActionEnum> mActionEnumList;

    private MySearchView mIdMySearchView;
    /**
     * Last text from the search box; an empty value means the selected group's list is shown.
     */
    private String mSearchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_action);
        initView();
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
        showAction();
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdMySearchView = findViewById(R.id.id_my_search_view);
        mIdGroupListview = findViewById(R.id.id_group_listview);
        mIdActionListview = findViewById(R.id.id_action_listview);

        //设置搜索框的监听事件，搜索框内容变化时回调
        setSearchView();
    }

    //设置搜索框的监听
    private void setSearchView() {
        mIdMySearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                mSearchName = text;
                // An empty query restores mActionEnumList, the list for the group chosen last, not
                // all actions.
                if (TextUtils.isEmpty(mSearchName)) {
                    mChoseActionAdapter.setData(mActionEnumList);
                } else {
                    List<ActionEnum> temp = new ArrayList<>();
                    // Search scans every ActionEnum value, not only the selected group, and
                    // matches case-insensitively by substring: typing "wi" keeps a name such as
                    // "WiFi" because "wifi" contains "wi".
                    for (ActionEnum actionEnum : ActionEnum.values()) {
                        String name = actionEnum.getName().toLowerCase();
                        String search = mSearchName.toLowerCase();
                        if (name.equals(search) || name.contains(search)) {
                            temp.add(actionEnum);
                        }
                    }
                    // mChoseActionAdapter already exists by the time text can be typed, because
                    // showAction creates it during onCreate.
                    mChoseActionAdapter.setData(temp);
                }
            }

            @Override
            public void onclick(String text) {

            }
        });
    }

    //显示action
    private void showAction() {
        GroupEnum[] groupEnums = GroupEnum.values();
        mGroupList = Arrays.asList(groupEnums);
        // The first group is preselected, so GroupEnum needs at least one value or get(0) throws.
        mGroupChose = mGroupList.get(0);
        showListView(mGroupChose);
        // The group adapter is attached after showListView, so mGroupChose is already set when it
        // first draws and highlights the chosen row.
        mIdGroupListview.setAdapter(new GroupAdapter(mGroupList));
    }

    //显示列表view
    private void showListView(GroupEnum groupEnum) {
        ActionEnum[] actionEnums = ActionEnum.values();
        // A new list and a new adapter are built on each group change, so the search callback
        // always filters into the adapter currently attached.
        mActionEnumList = new ArrayList<>();
        for (ActionEnum actionEnum : actionEnums) {
            if (actionEnum.getGroupEnum().equals(groupEnum)) {
                mActionEnumList.add(actionEnum);
            }
        }
        mChoseActionAdapter = new ChoseActionAdapter(mActionEnumList);
        mIdActionListview.setAdapter(mChoseActionAdapter);
    }

    /**
     * 所有动作适配器
     */
    private class ChoseActionAdapter extends BaseAdapter {
        List<ActionEnum> mList;

        public ChoseActionAdapter(List<ActionEnum> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0, so row data is read only by position
            // from mList in getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row gets
            // fresh listeners bound to its own actionEnum.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_add_action, null);
            TextView mName = convertView.findViewById(R.id.id_name);
            TextView mDetail = convertView.findViewById(R.id.id_detail);

            RoundedImageView mIcon = convertView.findViewById(R.id.action_icon);
            ImageView mPlay = convertView.findViewById(R.id.bt_play);

            final ActionEnum actionEnum = mList.get(position);
            //加载图片
            Glide.with(ChoseActionActivity.this).load(actionEnum.getImg()).into(mIcon);

            mName.setText(actionEnum.getName());

            String detail = actionEnum.getDetail();
            if (TextUtils.isEmpty(detail)) {
                mDetail.setVisibility(View.GONE);
            } else {
                mDetail.setVisibility(View.VISIBLE);
                mDetail.setText(detail);
            }

            //点击测试按钮
            mPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //需要参数的动作须先添加
                    if (actionEnum.isHasDetail()) {
                        // Actions that take parameters have none yet on this screen, so they can
                        // be tested only after they are added.
                        ToastUtil.warning("此动作需要先添加才可以测试!");
                    } else if (actionEnum.isAs() && !ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
                        // For an action flagged by isAs whose checkAs fails, only this tip dialog
                        // is shown and the action is not started.
                        LayoutDialogUtil.showAsTipDialog(ChoseActionActivity.this);
                    } else {
                        // Runs this one action through MyApp (AutoThread's single-action run).
                        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START_ACTION, null, new ActionBean(actionEnum.getName(), actionEnum, null, "", 1000, 0, true, TimeUtils.getCurrentTime()), 0));
                    }
                }
            });

            //点击条目添加动作
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加此动作
                    if (actionEnum.isHasDetail()) {
                        // The action is added and the screen closed only inside the editor's
                        // result callback; its position is the current size of
                        // AutoUtils.mActionBeanList, so with 3 actions already listed the new one
                        // gets 3.
                        ActionEditSDK.getInstance().edit(ChoseActionActivity.this, actionEnum, null, new ActionEditSDK.OnDetailListener() {
                            @Override
                            public void result(String json, DetailBean detailBean) {
                                //添加list中...
                               AutoUtils.addAction(new ActionBean(actionEnum.getName(), actionEnum, detailBean, json, 1000, AutoUtils.mActionBeanList.size(), true, TimeUtils.getCurrentTime()));
                                finish();
                            }
                        });
                    } else {
                        //直接被添加
                        AutoUtils.addAction(new ActionBean(actionEnum.getName(), actionEnum, null, "", 1000, AutoUtils.mActionBeanList.size(), true, TimeUtils.getCurrentTime()));
                        // Same as the edited path but with no DetailBean and an empty JSON string;
                        // the position is again the current list size, for example 0 when the list
                        // is empty.
                        finish();
                    }

                }
            });

            return convertView;
        }

        /**
         * Replaces the list reference without copying, then redraws; callers pass either
         * mActionEnumList or a new filtered list.
         */
        public void setData(List<ActionEnum> list) {
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * 应用组适配器
     */
    private class GroupAdapter extends BaseAdapter {

        List<GroupEnum> mList;

        public GroupAdapter(List<GroupEnum> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(ChoseActionActivity.this, R.layout.item_grouptype, null);
            TextView name = convertView.findViewById(R.id.id_name);
            View view = convertView.findViewById(R.id.id_view);
            final GroupEnum groupBean = mList.get(position);
            name.setText(groupBean.getName());
            // Enum constants are unique, so identity comparison finds the selected group; that row
            // shows the indicator and accent colors, while the others hide the indicator but keep
            // its space.
            if (mGroupChose == groupBean) {
                view.setVisibility(View.VISIBLE);
                name.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                name.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
            } else {
                view.setVisibility(View.INVISIBLE);
                name.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.maincolor));
                name.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_color));
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重置搜索框内容
                    mIdMySearchView.setText("");
                    // After the search box is cleared, the new group is stored, the highlight is
                    // redrawn, and the action list is rebuilt for that group.
                    mGroupChose = groupBean;
                    notifyDataSetChanged();
                    // showListView replaces mChoseActionAdapter, so any filtered list held by the
                    // old adapter is dropped.
                    showListView(groupBean);
                }
            });
            return convertView;
        }
    }
}

/*
 * Edits one automation: its name, how it is started and its ordered list of actions, all kept in
 * static fields of AutoUtils that other screens also read and write. Each onResume reads those
 * fields again, sorts the actions by sortNum and rebinds the list, so actions added elsewhere
 * appear on return. Rows are reordered by dragging the sort handle; the adapter swaps beans and
 * renumbers sortNum, and the rebind when the drag ends fixes the index shown on each row. A
 * per-row menu changes, copies or pastes beans in place. Save turns the shared fields into an
 * AutoBean, writes it through AutoBeanSqlUtil and closes the screen, sometimes after an ad.
 */
package com.telmerel.xlworkflow.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telmerel.xlworkflow.AD.ADSDK;
import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Auto.ActionEnum;
import com.telmerel.xlworkflow.Auto.AutoUtils;
import com.telmerel.xlworkflow.Auto.DetailBean;
import com.telmerel.xlworkflow.Auto.ExecuteDetailBean;
import com.telmerel.xlworkflow.Auto.ExecuteEnum;
import com.telmerel.xlworkflow.Auto.ExecuteSDK;
import com.telmerel.xlworkflow.Bean.InitFloatBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.Bean.TimerBean;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.ActivityUtil;
import com.telmerel.xlworkflow.Util.DataUtil;
import com.telmerel.xlworkflow.Util.EditDialogUtil;
import com.telmerel.xlworkflow.Util.FloatManager;
import com.telmerel.xlworkflow.Util.LogUtil;
import com.telmerel.xlworkflow.Util.RandomUtil;
import com.telmerel.xlworkflow.Util.TimeUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The activity keeps no action data of its own: every edit goes straight into AutoUtils, so the
 * list shown here is the same list that saveData writes.
 */
public class AddTasdkActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddTasdkActivity";

    private ImageView mBtBack;
    private TextView mTvTitle;
    private ImageView mBtSave;
    private TextView mTvActionName;
    private LinearLayout mIdNameLayout;
    private ImageView mIdExecuteImg;
    private TextView mIdExecuteName;
    private TextView mIdExecuteDetail;
    private ImageView mIdExecuteEdit;
    private LinearLayout mIdExecuteLayout;
    private LinearLayout mIdTopLayout;
    private ImageView mIdShouqi;
    private LinearLayout mIdShouqiLayout;
    private SwipeMenuRecyclerView mRecyclerView;
    private TextView mBtAddAction;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and setRecycleView needs the
        // mRecyclerView that initView finds.
        setContentView(R.layout.activity_add_task);
        initView();
        setRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title and name come from the shared static fields on every resume, so values changed by
        // another screen show up when the user comes back.
        mTvTitle.setText(AutoUtils.mTitle);
        mTvActionName.setText(AutoUtils.mAutoName);
        showExecute();//展示运行
        showListview();
        setRecycleView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Runs from both onCreate and onResume: the divider decoration is added on the first call only,
     * the drag listeners are set again on each.
     */
    private void setRecycleView() {
        // A new decoration is built on each call even when it is dropped; only the count check
        // below keeps dividers from being added twice.
        DefaultItemDecoration e =
                new DefaultItemDecoration(getResources().getColor(R.color.gray), -1, 1, 99);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(e);
        }
        //设置拖拽监听
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 更谁拖拽，就交换谁。
                int srcSortNum = srcHolder.getAdapterPosition();
                int targetSortNum = targetHolder.getAdapterPosition();
                mActionAdapter.sortData(srcSortNum, targetSortNum);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
            }
        };
        // Dragging starts only from the sort handle's touch listener in bindView, so a long press
        // on a row never drags it.
        mRecyclerView.setLongPressDragEnabled(false); // 关闭长按拖拽。
        mRecyclerView.setOnItemMoveListener(mItemMoveListener); // 监听拖拽，更新UI。
        mRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Idle means the drag just ended and comes without a holder: the dragged row's
                // look is restored first, then the list is rebound.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder = mDragHolder;
                    try {
                        viewHolder.itemView.setAlpha(1.0f);
                        if (viewHolder.itemView.findViewById(R.id.id_main) != null) {
                            viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable._white_5dp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block makes sure the list is rebound even if restoring the
                        // row's look throws. notifyItemMoved does not rebind rows, so without this
                        // rebind each row would keep the "index:" prefix and the click positions
                        // from before the drag.
                        showListview();
                    }


                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // The holder is kept because the later idle callback, which restores this row,
                    // receives no holder.
                    mDragHolder = viewHolder;
                    try {
                        // The row is drawn at half opacity while it is dragged.
                        viewHolder.itemView.setAlpha(0.5f);
                        if (viewHolder.itemView.findViewById(R.id.id_main) != null) {
                            viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.red5dp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Null until the first showListview call, which happens in onResume; the drag listener reaches
     * it only when a drag happens.
     */
    private ActionAdapter mActionAdapter;
    /**
     * Set when a drag starts and read when the drag ends, to undo the drag look on that row.
     */
    private RecyclerView.ViewHolder mDragHolder;

    private void showListview() {
        // The adapter reads the list by index, so the list is sorted first and each row index then
        // follows sortNum.
        sortData();

        if (mActionAdapter == null) {
            //设置返回类型,频道布局，转不转置
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mActionAdapter = new ActionAdapter();
            mRecyclerView.setAdapter(mActionAdapter);
        } else {
            mActionAdapter.notifyDataSetChanged();
        }
    }

    //设置运行状态
    private void showExecute() {
        // Image and name come from the current execute enum. Only the click and time cases change
        // the extra views; for any other value they keep the visibility they already had.
        Glide.with(this).load(AutoUtils.mExecuteEnum.getImg()).into(mIdExecuteImg);
        mIdExecuteName.setText(AutoUtils.mExecuteEnum.getName());
        switch (AutoUtils.mExecuteEnum) {
            case click://单击启动
                mIdExecuteDetail.setVisibility(View.GONE);
                mIdExecuteEdit.setVisibility(View.GONE);
                break;
            case time://定时启动
                mIdExecuteDetail.setVisibility(View.VISIBLE);
                mIdExecuteEdit.setVisibility(View.VISIBLE);
                // In time mode this listener replaces the one set in initView, and the dialog
                // edits the TimerBean that was read when the mode was last shown.
                final TimerBean timerBean = AutoUtils.mExecuteDetailBean.getTimerBean();
                mIdExecuteDetail.setText(timerBean.getTime());
                mIdExecuteEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditDialogUtil.getInstance().choseTime(AddTasdkActivity.this, timerBean, new EditDialogUtil.OnTimeListListener() {
                            @Override
                            public void result(TimerBean timerBean) {
                                // The chosen time is stored in the shared execute details, so a
                                // later save includes it.
                                AutoUtils.mExecuteDetailBean.setTimerBean(timerBean);
                                mIdExecuteDetail.setText(timerBean.getTime());
                            }
                        });
                    }
                });
                break;
        }
    }

    //保存数据
    private void saveData() {
        try {
            if (TextUtils.isEmpty(AutoUtils.mAutoName)) {
                ToastUtil.warning(getString(R.string.not_empty0));
                return;
            }
            // One argument is the number of stored rows, read just before this add, so the first
            // automation ever saved passes 0.
            AutoBean autoBean = new AutoBean(null, AutoUtils.mAutoID, AutoUtils.mAutoName,
                    AutoUtils.mExecuteEnum, AutoUtils.mExecuteDetailBean, AutoUtils.mActionBeanList, 1, true,
                    MyApp.mWidth, MyApp.mHeight, "", AutoBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime());
            AutoBeanSqlUtil.getInstance().add(autoBean);//之前的都是操作list，保存后要写入数据库
            //数据保存更新成功过后要提示
            ToastUtil.success(getString(R.string.auto_save));
            // The screen closes only after add returns without an exception.
            finishMethod();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If ADSDK.mIsGDT is set the screen closes at once. Otherwise, when more than two rows are
     * stored (a count that already includes the row just added) and getRandomNum(1, 3) returns 2,
     * an ad is shown and finish runs in its callback whatever isDoFinish says. In every other case
     * the screen closes at once.
     */
    private void finishMethod() {
        if (ADSDK.mIsGDT) {
            finish();
        } else {
            //几率展示广告
            if (AutoBeanSqlUtil.getInstance().searchAll().size() > 2) {
                if (RandomUtil.getRandomNum(1, 3) == 2) {
                    ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isDoFinish) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * 选择执行方法
     */
    private void choseAutoType() {
        // Opens the execute-mode chooser with the current mode and details as its starting values.
        ExecuteSDK.getInstance().addExecuteMethod(this, AutoUtils.mExecuteEnum, AutoUtils.mExecuteDetailBean, new ExecuteSDK.OnExecuteListener() {
            @Override
            public void result(boolean save, ExecuteEnum executeEnum, ExecuteDetailBean executeDetailBean) {
                // The shared execute mode and details are replaced only when the callback's
                // save is true. Otherwise the previous values stay.
                if (save) {
                    AutoUtils.mExecuteEnum = executeEnum;
                    AutoUtils.mExecuteDetailBean = executeDetailBean;
                    showExecute();//展示出当前运行方式
                }
            }
        });
    }

    private void initView() {
        mBtBack = findViewById(R.id.bt_back);
        mTvTitle = findViewById(R.id.tv_title);
        mBtSave = findViewById(R.id.bt_save);
        mTvActionName = findViewById(R.id.tv_action_name);
        mIdNameLayout = findViewById(R.id.id_name_layout);
        mIdExecuteImg = findViewById(R.id.id_execute_img);
        mIdExecuteName = findViewById(R.id.id_execute_name);
        mIdExecuteDetail = findViewById(R.id.id_execute_detail);
        mIdExecuteEdit = findViewById(R.id.id_execute_edit);
        mIdExecuteLayout = findViewById(R.id.id_execute_layout);
        mIdTopLayout = findViewById(R.id.id_top_layout);
        mIdShouqi = findViewById(R.id.id_shouqi);
        mIdShouqiLayout = findViewById(R.id.id_shouqi_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mBtAddAction = findViewById(R.id.bt_add_action);


        // Every button goes through the activity's onClick. The execute edit icon has no case
        // there, so it does nothing until showExecute gives it its own listener in time mode.
        mBtBack.setOnClickListener(this);
        mBtSave.setOnClickListener(this);
        mIdNameLayout.setOnClickListener(this);
        mIdExecuteEdit.setOnClickListener(this);
        mIdExecuteLayout.setOnClickListener(this);
        mIdShouqi.setOnClickListener(this);
        mBtAddAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                // Back closes without saving, but the edits stay in the AutoUtils static fields.
                finish();
                break;
            case R.id.bt_save:
                saveData();
                break;
            case R.id.id_name_layout:
                // The new name goes only into the shared field and the label. It is written to
                // storage only by saveData.
                EditDialogUtil.getInstance().edit(this, 1, "指令名称", "请输入指令名称", AutoUtils.mAutoName, new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        AutoUtils.mAutoName = s;
                        mTvActionName.setText(AutoUtils.mAutoName);
                    }
                });

                break;
            case R.id.id_shouqi://收起更多功能布局
                // Hides or shows the top section. The arrow is turned 180 degrees while the
                // section is hidden and back to 0 when it is shown again.
                if (mIdTopLayout.getVisibility() == View.VISIBLE) {
                    mIdTopLayout.setVisibility(View.GONE);
                    mIdShouqi.setRotation(180);
                } else {
                    mIdTopLayout.setVisibility(View.VISIBLE);
                    mIdShouqi.setRotation(0);
                }
                break;
            case R.id.id_execute_layout:
                choseAutoType();
                break;
            case R.id.bt_add_action://添加动作
                // An action picked on the next screen is shown when onResume rebinds the list.
                ActivityUtil.skipActivity(this, ChoseActionActivity.class);
                break;
        }
    }

    /**
     * Returns the installed app's icon, or null when the lookup throws for any reason, such as a
     * package name that is not installed. Callers then set a null drawable, which clears the
     * image.
     */
    public Drawable getAppInfo(Context context, String pkgName) {
        Drawable app_icon = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            String name = (String) pm.getApplicationLabel(info); // 获得应用名称
            app_icon = pm.getApplicationIcon(info);
        } catch (Exception e) {
        }
        return app_icon;

    }

    /**
     * Reads AutoUtils.mActionBeanList directly on every call, so any change to that list needs a
     * notify on this adapter before it is seen.
     */
    public class ActionAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = View.inflate(AddTasdkActivity.this, R.layout.item_action, null);
            return new ActionViewHolder(convertView);
        }

        @Override
        public int getItemViewType(int position) {
            // All rows use the same view type.
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindView(holder, position);

        }

        //绑定View
        private void bindView(RecyclerView.ViewHolder holder, final int position) {
            final ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
            final ActionBean actionBean = AutoUtils.mActionBeanList.get(position);
            final boolean enable = actionBean.isEnable();
            // Disabled actions are drawn at 0.3 opacity, enabled ones at full opacity.
            actionViewHolder.itemView.setAlpha(enable ? 1f : 0.3f);
            actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.mh0));
            actionViewHolder.actionDetail.setText(actionBean.getActionName());
            // The detail line ends up showing the action's mark, or nothing when there is none.
            String mark = actionBean.getActionMark();
            if (!TextUtils.isEmpty(mark)) {
                actionViewHolder.actionDetail.setText(mark);
            } else {
                actionViewHolder.actionDetail.setText("");
            }
            final DetailBean detailBean = actionBean.getDetailBean();
            LogUtil.d(TAG, "packName00" + new Gson().toJson(detailBean));
            // The list index is shown before the name, for example "0:" on the first row. It is
            // refreshed only by a full rebind.
            actionViewHolder.name.setText(position + ":" + actionBean.getActionName());
            final ActionEnum actionEnum = actionBean.getActionEnum();
            // Open-app actions show the installed app's icon. Every other action type loads its
            // enum image through Glide.
            switch (actionEnum) {
                case APP_OPEN://如果是打开应用
                    try {
                        String packName = detailBean.getPackName();
                        LogUtil.d(TAG, "packName00" + packName);
                        Drawable drawable = getAppInfo(AddTasdkActivity.this, packName);
                        actionViewHolder.img.setImageDrawable(drawable);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    Glide.with(AddTasdkActivity.this).load(actionEnum.getImg()).into(actionViewHolder.img);
                    break;
            }
            //排序
            actionViewHolder.sort.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mRecyclerView.startDrag(holder);
                    }
                    return false;
                }
            });
            //设置延迟时间
            actionViewHolder.timeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditDialogUtil.getInstance().editMs(AddTasdkActivity.this, getString(R.string.delay_time), actionBean.getDelay(), new EditDialogUtil.EditMethodMs() {
                        @Override
                        public void edit(int s) {
                            try {
                                actionBean.setDelay(s);
                                actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.mh0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            // The position used by the menu is the one from this bind. After any structural change
            // it stays correct only because the change triggers a full rebind.
            actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreDialog(actionViewHolder, position);
                }
            });
            //删除
            actionViewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AutoUtils.mActionBeanList.remove(position);
                    mActionAdapter.notifyDataSetChanged();
                }
            });
            // The long press is consumed so that it triggers nothing else. Drag starts only from
            // the handle.
            actionViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list shows as zero rows instead of failing.
            return AutoUtils.mActionBeanList == null ? 0 : AutoUtils.mActionBeanList.size();
        }

        //交换位置后重新编号
        public void sortData(final int srcSortNum, final int targetSortNum) {

            try {
                Collections.swap(AutoUtils.mActionBeanList, srcSortNum, targetSortNum);
                notifyItemMoved(srcSortNum, targetSortNum);
                for (int j = 0; j < AutoUtils.mActionBeanList.size(); j++) {
                    AutoUtils.mActionBeanList.get(j).setSortNum(j);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private class ActionViewHolder extends RecyclerView.ViewHolder {
            RoundedImageView img;
            ImageView sort;
            ImageView del;
            TextView name;
            TextView actionDetail;
            LinearLayout detailLayout;

            LinearLayout timeLayout;
            TextView time;

            public ActionViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.action_icon);
                sort = itemView.findViewById(R.id.id_sort);
                del = itemView.findViewById(R.id.id_del);
                name = itemView.findViewById(R.id.id_name);
                actionDetail = itemView.findViewById(R.id.id_detail_text);
                detailLayout = itemView.findViewById(R.id.id_detail_layout);
                timeLayout = itemView.findViewById(R.id.id_time_layout);
                time = itemView.findViewById(R.id.id_time);
            }
        }
    }

    /**
     * 显示更多
     */
    private void showMoreDialog(ActionAdapter.ActionViewHolder actionViewHolder, final int position) {
        // The bean and its enabled flag are read once, when the menu opens. The cases act on this
        // bean or on position.
        final ActionBean actionBean = AutoUtils.mActionBeanList.get(position);
        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        final boolean enable = actionBean.isEnable();
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "备注动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "修改属性"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.insert, "插入动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.no_use, enable ? "屏蔽动作" : "取消屏蔽"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.del, "删除该动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.copy, "复制动作到最后"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.no_use_up, "屏蔽前面所有动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.no_use_down, "屏蔽后面所有动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.no_use_done, "取消屏蔽所有动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.copy, "复制动作到剪切板"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.past, "粘贴动作到此处"));
        EditDialogUtil.getInstance().buttomMenuDialog(this, menuBeanList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int pos) {
                switch (pos) {
                    case 0://备注动作
                        EditDialogUtil.getInstance().edit(AddTasdkActivity.this, 1, "修改备注", "请输入备注信息", actionBean.getActionMark(), new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                actionBean.setActionMark(s);
                                // The row's detail view is updated in place, without a rebind.
                                actionViewHolder.actionDetail.setText(s);
                            }
                        });
                        break;
                    case 1://修改属性
                        // Only calls YYPerUtils.openOp when hasOp returns false; the action is not
                        // changed.
                        if (!YYPerUtils.hasOp()) {
                            YYPerUtils.openOp();
                        }
                        break;
                    case 2://插入动作
                        // The row index is stored in AutoUtils.insertNum before the action
                        // floating window is shown.
                        AutoUtils.insertNum = position;
                        ToastUtil.warning(getString(R.string.d_t_o));
                        //显示出悬浮框
                        FloatManager.show(InitFloatBean.FloatType.action);
                        break;
                    case 3://屏蔽动作
                        // Flips the flag that was read when the menu opened, then rebinds so the
                        // row's opacity and the menu label follow it.
                        actionBean.setEnable(!enable);
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 4://删除该动作
                        AutoUtils.mActionBeanList.remove(position);
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 5://复制动作到最后
                        // Serialising to JSON and reading it back makes a separate bean, so later
                        // edits to the copy leave the original alone. With sortNums 0, 1 and 2,
                        // the copy gets 3 and sorts last.
                        String actionJson = new Gson().toJson(AutoUtils.mActionBeanList.get(position));
                        ActionBean copyBean = new Gson().fromJson(actionJson, ActionBean.class);
                        copyBean.setSortNum(AutoUtils.mActionBeanList.size());//设置当前排序为最后
                        AutoUtils.mActionBeanList.add(copyBean);
                        sortData();
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 6://屏蔽前面所有动作
                        // Only rows before the chosen one are disabled; the chosen row keeps its
                        // state. For position 2, rows 0 and 1 are disabled.
                        for (int i = 0; i < AutoUtils.mActionBeanList.size(); i++) {
                            if (i < position) {
                                AutoUtils.mActionBeanList.get(i).setEnable(false);
                            }
                        }
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 7://屏蔽后面所有动作
                        // Only rows after the chosen one are disabled. For position 2 in a list of
                        // five, rows 3 and 4 are disabled.
                        for (int i = 0; i < AutoUtils.mActionBeanList.size(); i++) {
                            if (i > position) {
                                AutoUtils.mActionBeanList.get(i).setEnable(false);
                            }
                        }
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 8://取消屏蔽所有动作
                        // Enables every action, including ones that were disabled one at a time.
                        for (int i = 0; i < AutoUtils.mActionBeanList.size(); i++) {
                            AutoUtils.mActionBeanList.get(i).setEnable(true);
                        }
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 9://复制动作到剪切板
                        String json = new Gson().toJson(actionBean);
                        // The JSON is kept in a static field for the life of the process, not on
                        // the system clipboard, so it can be pasted on any row or in another
                        // automation.
                        DataUtil.mCopyActionJson = json;
                        ToastUtil.success("动作复制成功");
                        break;
                    case 10://粘贴动作到此处
                        // With nothing copied, only a warning is shown.
                        if (!TextUtils.isEmpty(DataUtil.mCopyActionJson)) {
                            ActionBean action = new Gson().fromJson(DataUtil.mCopyActionJson, ActionBean.class);
                            // The pasted bean gets the same sortNum as the row that used to follow
                            // it. With sortNums 0, 1 and 2 and a paste at position 0, the list
                            // becomes 0, 1 (new), 1, 2, and because the sort keeps equal numbers
                            // in list order, the new bean stays right after the chosen row.
                            action.setSortNum(position + 1);//排在当前动作之后
                            AutoUtils.mActionBeanList.add(position + 1, action);
                            sortData();
                            mActionAdapter.notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");
                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                }
            }
        });
    }

    //排序
    private void sortData() {
        Collections.sort(AutoUtils.mActionBeanList, new Comparator<ActionBean>() {
            @Override
            public int compare(ActionBean o1, ActionBean o2) {
                if (o1.getSortNum() > o2.getSortNum()) {
                    return 1;
                } else if (o1.getSortNum() == o2.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }
}

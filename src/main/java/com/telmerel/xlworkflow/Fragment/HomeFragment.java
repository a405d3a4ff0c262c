/*
 * Shows the stored workflows as a two-column list that can be searched, sorted, reordered by
 * dragging and acted on item by item. showListView reads every record from AutoBeanSqlUtil into
 * mAutoDataList and builds a new AutoAdapter from it; it runs on resume and on ChangeDataBean
 * events. The search box swaps the adapter's list for a filtered one, while the sort menu and
 * drags write new sortNum values back through addList. A tap asks for confirmation and then runs
 * the workflow by posting a DoAutoBean; a long press offers run, edit, copy and delete. A tip
 * layout appears whenever any of three permission checks fails, rechecked on resume and on
 * AsconnectBean events.
 */
package com.telmerel.xlworkflow.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmerel.xlworkflow.AD.ADSDK;
import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Activity.PermissionActivity;
import com.telmerel.xlworkflow.Activity.TimeSettingActivity;
import com.telmerel.xlworkflow.As.SDK.Action.ActionAsSDK;
import com.telmerel.xlworkflow.As.SDK.Action.AsconnectBean;
import com.telmerel.xlworkflow.Auto.AutoUtils;
import com.telmerel.xlworkflow.Bean.ChangeDataBean;
import com.telmerel.xlworkflow.Bean.DoAutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.ActivityUtil;
import com.telmerel.xlworkflow.Util.Constants;
import com.telmerel.xlworkflow.Util.DataUtil;
import com.telmerel.xlworkflow.Util.DpUtil;
import com.telmerel.xlworkflow.Util.EditDialogUtil;
import com.telmerel.xlworkflow.Util.LayoutDialogUtil;
import com.telmerel.xlworkflow.Util.RandomUtil;
import com.telmerel.xlworkflow.Util.TimeUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mAutoDataList holds the full list from the store, and the adapter may show a filtered subset of
 * the same AutoBean objects; sortData and the search filter rely on both lists sharing those
 * objects.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    private Context mContext;
    /**
     * The full list as last read by showListView; it is replaced on each reload, and the search
     * filter and sortData work from it.
     */
    private List<AutoBean> mAutoDataList;
    private TextView mIdDetail;
    private ImageView mTopAdd, mTopSetting;
    private SwipeMenuRecyclerView mRecyclerView;
    private AutoAdapter mAutoAdapter;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout mIdTopMenu;
    private MySearchView mIdMySearchView;
    /**
     * The current search text, read by onBindViewHolder to highlight matches; null or empty means
     * no highlight, and AutoAdapter.setData overwrites it as well.
     */
    private String mSearchName;
    private ImageView mTopSort;
    private Intent mIntent;
    private Dialog mDialog;
    private TextView mIdAddBt;
    private LinearLayout mIdPermissionDialogLayout;
    private LinearLayout mIdTipLayout;
    private TextView mIdtt;
    private LinearLayout mIdEmptyLayout;
    private Activity mActivity;

    public HomeFragment() {
    }

    /**
     * This constructor keeps the given context; a fragment the framework recreates with the empty
     * constructor takes its activity as mContext in onAttach.
     */
    @SuppressLint("ValidFragment")
    public HomeFragment(Context context) {
        mContext = context;
    }

    /**
     * The activity is kept both as mActivity and as mContext, so dialogs, intents and the
     * adapter's inflation have a context even after the empty constructor was used.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    /**
     * Returns null until onAttach has run.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_home, null);
        // The isRegistered guard keeps a recreated view from registering the fragment a second
        // time, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);

        return view;
    }

    private void initView(View view) {
        mIdtt = view.findViewById(R.id.idtt);
        mIdPermissionDialogLayout = view.findViewById(R.id.id_permission_dialog_layout);
        mIdTipLayout = view.findViewById(R.id.id_tip_layout);
        mIdAddBt = view.findViewById(R.id.id_add_bt);
        mIdDetail = view.findViewById(R.id.id_detail);
        mIdEmptyLayout = view.findViewById(R.id.id_empty_layout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mTopAdd = view.findViewById(R.id.top_add);
        mTopSetting = view.findViewById(R.id.top_setting);
        mTopSort = view.findViewById(R.id.top_sort);
        mIdTopMenu = view.findViewById(R.id.id_top_menu);
        mIdMySearchView = view.findViewById(R.id.id_my_search_view);
        mIdPermissionDialogLayout.setOnClickListener(this);
        mIdAddBt.setOnClickListener(this);
        mTopAdd.setOnClickListener(this);
        mTopSetting.setOnClickListener(this);
        mTopSort.setOnClickListener(this);
        // Only the swipe menu and drag listeners are installed here; the adapter itself is set
        // later by showListView, called from onResume.
        setDrag();
        //设置Item间距
        DefaultItemDecoration divider =
                new DefaultItemDecoration(getResources().getColor(R.color.transparent), DpUtil.dip2px(MyApp.getContext(), 10), DpUtil.dip2px(MyApp.getContext(), 10), 99);
        mRecyclerView.addItemDecoration(divider);
        // Two columns; drag moves are reported as adapter positions, which sortData maps onto the
        // lists.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setFocusable(false);

        setEdit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AsconnectBean asconnectBean) {
        checkMethod();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeDataBean changeDataBean) {
        showListView();
    }

    private void setEdit() {
        mIdMySearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String newText) {
                // Empty text restores the full list and passes null to turn off highlighting; any
                // other text shows a new list of the items whose name contains it. Example: with
                // names "Open app" and "Close app", "app" keeps both and "Open" keeps one.
                mSearchName = newText;
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mAutoAdapter != null) {
                        mAutoAdapter.setData(mAutoDataList, null);
                    }
                } else {
                    List<AutoBean> autoBeanList = new ArrayList<>();
                    if (mAutoDataList != null && mAutoDataList.size() > 0) {
                        for (AutoBean autoBean : mAutoDataList) {
                            // contains is case-sensitive and matches anywhere in the name.
                            if (autoBean.getAutoName().contains(mSearchName)) {
                                autoBeanList.add(autoBean);
                            }
                        }
                        if (mAutoAdapter != null) {
                            mAutoAdapter.setData(autoBeanList, mSearchName);
                        }
                    }
                }

            }

            @Override
            public void onclick(String s) {
            }
        });

    }

    private void setDrag() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // A single delete entry is added to the right-hand menu of each item, with the
                // accent color as its background and white text.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setText(R.string.rm);
                deleteItem.setWidth(120);
                deleteItem.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setTextColor(Color.WHITE);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection();
                int position = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();


            }
        };
        // Swipe-to-dismiss is off, so items leave the list only through the delete confirmation in
        // showDialog; a long press starts a drag instead.
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setLongPressDragEnabled(true);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // This is called for each step of a drag. sortData swaps the two rows and writes
                // the whole order, so a long drag writes to the store many times. Returning true
                // lets the library move the row.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                mAutoAdapter.sortData(fromPosition,toPosition);
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
            }
        };
        mRecyclerView.setLongPressDragEnabled(true);
        mRecyclerView.setOnItemMoveListener(mItemMoveListener);// 监听拖拽，更新UI。
        mRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up workflows added or edited in the activities this
        // fragment opens, and the tip is rechecked because permissions can change while the user
        // is away.
        showListView();
        checkMethod();
    }

    public void checkMethod() {
        // The tip layout is hidden only when checkAs and both YYPerUtils checks pass; any single
        // failure shows it. The null checks cover a call that arrives before initView has bound
        // the views.
        boolean isAs = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        boolean isOk = YYPerUtils.hasOp();
        boolean isBgOk = YYPerUtils.hasBgOp();
        if (isAs && isOk && isBgOk) {
            if (null != mIdTipLayout) {
                mIdTipLayout.setVisibility(View.GONE);
            }
        } else {
            if (null != mIdTipLayout) {
                mIdTipLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    public void showListView() {
        try {
            // The list and the adapter are replaced together, so any filtered list held by the old
            // adapter is dropped while mSearchName keeps its value. Any exception is swallowed
            // silently.
            mAutoDataList = AutoBeanSqlUtil.getInstance().searchAll();
            if (mAutoDataList.size() == 0) {
                mIdEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                mIdEmptyLayout.setVisibility(View.GONE);
            }
            mAutoAdapter = new AutoAdapter(mAutoDataList);
            mRecyclerView.setAdapter(mAutoAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_add_bt:
            case R.id.top_add:
                // When ADSDK.mIsGDT is set, the editor opens at once. Otherwise an ad is shown
                // first when the random draw from 1 to 5 comes out as 2, and the editor opens once
                // the ad reports back, whether or not it succeeded. The empty ID and name open the
                // editor for a new workflow, whereas editing passes the workflow's own ID and
                // name.
                if (ADSDK.mIsGDT) {
                    AutoUtils.gotAddActionActivity(mContext, "", "");
                } else {
                    int num = RandomUtil.getRandomNum(1, 5);
                    if (num == 2) {
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSucc) {
                                AutoUtils.gotAddActionActivity(mContext, "", "");
                            }
                        });
                    } else {
                        AutoUtils.gotAddActionActivity(mContext, "", "");
                    }
                }
                break;
            case R.id.top_setting:
                ActivityUtil.skipActivity(mContext, TimeSettingActivity.class);
                break;
            case R.id.top_sort:
                // The labels in index order are time ascending, time descending, name ascending
                // and name descending; the comparator treats indices below 2 as sorting by time
                // and even indices as ascending.
                String[] menuStr = {"按时间正序", "按时间倒序", "按名称正序", "按名称倒序"};
                YYSDK.getInstance().showPopup(mContext, menuStr, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String result) {
                        // The chosen index, 0 to 3 in the order of menuStr, is stored; the stored
                        // list is reordered by it and numbered as sortData numbers a drag, so the
                        // reloaded list shows that order and a later drag goes on from it.
                        DataUtil.setAutoSortNum(MyApp.getContext(), position);
                        final int sortType = DataUtil.getAutoSortNum(MyApp.getContext());
                        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
                        Collections.sort(list, new Comparator<AutoBean>() {
                            @Override
                            public int compare(AutoBean o1, AutoBean o2) {
                                // A workflow without a creation time (the demo data) counts as the oldest.
                                String t1 = o1.getTime() == null ? "" : o1.getTime(), t2 = o2.getTime() == null ? "" : o2.getTime();
                                // Example: sortType 3 compares names and negates the result, so
                                // "B" comes before "A". sortType 0 compares the time strings as
                                // text.
                                int c = sortType < 2 ? t1.compareTo(t2) : o1.getAutoName().compareTo(o2.getAutoName());
                                return sortType % 2 == 0 ? c : -c;
                            }
                        });
                        for (int i = 0; i < list.size(); i++) {
                            // The numbers descend from size+1: with three items they get 4, 3 and
                            // 2, so the first item has the highest number.
                            list.get(i).setSortNum(list.size() + 1 - i);
                        }
                        AutoBeanSqlUtil.getInstance().addList(list);
                        showListView();
                    }
                });
                break;
            case R.id.id_permission_dialog_layout:
                // Opens the permission screen; returning from it triggers onResume, which rechecks
                // the tip.
                mIntent = new Intent(mContext, PermissionActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Shows mList, which is either the fragment's mAutoDataList itself or a filtered list from the
     * search box. As an inner class, it reads and writes the fragment's mSearchName and
     * mAutoDataList directly.
     */
    public class AutoAdapter extends RecyclerView.Adapter {
        private List<AutoBean> mList;

        public AutoAdapter(List<AutoBean> list) {
            super();
            mList = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent, in the same way as the fragment's own view.
            View inflate = View.inflate(mContext, R.layout.item_auto, null);
            return new AutoViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            AutoViewHolder holder = (AutoViewHolder) viewHolder;
            String name = mList.get(i).getAutoName();
            // Each occurrence of the search text is wrapped in a red font tag and the result is
            // rendered as HTML. Example: for "Open app" and the search "app", the markup becomes
            // "Open <font color='#FF0000'>app</font>".
            if (TextUtils.isEmpty(mSearchName)) {
                holder.name.setText(name);
            } else {
                String str = name.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                holder.name.setText(Html.fromHtml(str));
            }
            // A tap asks for confirmation with the "execute" flag, and showDialog runs the
            // workflow only if the user confirms.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AutoBean autoBean = mList.get(i);
                    showDialog(getString(R.string.t02), "您是否要执行：" + name, "execute", autoBean);
                }
            });
            // A long press opens the run, edit, copy and delete menu; returning true marks the
            // press as handled.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AutoBean autoBean = mList.get(i);
                    showMoreDialog(autoBean);
                    return true;
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows.
            return null == mList ? 0 : mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the single item_auto layout.
            return 0;
        }

        private class AutoViewHolder extends RecyclerView.ViewHolder {
            ImageView autoImg;
            TextView name;

            public AutoViewHolder(@NonNull View itemView) {
                super(itemView);
                autoImg = itemView.findViewById(R.id.id_execute_img);
                name = itemView.findViewById(R.id.id_name);
            }
        }

        /**
         * 对拖拽进行排序
         *
         * @param fromPosition
         * @param toPosition
         */
        public void sortData(int fromPosition, int toPosition) {
            try {
                // The two rows are swapped in the shown list and in the whole list before the whole
                // list is renumbered and written back, so each move step persists the full order,
                // hidden rows of a search filter included.
                Collections.swap(mList, fromPosition, toPosition);
                // When no filter is active, mList and mAutoDataList are the same object, and a
                // second swap would undo the first. After the first swap, mList.get(fromPosition)
                // holds the item that was at toPosition, and indexOf finds each item's place in
                // the full list. Example: full [A, B, C, D] filtered to [B, D]; moving 0 to 1
                // gives [D, B] and swaps full indices 3 and 1, giving [A, D, C, B].
                if (mList != mAutoDataList) {
                    Collections.swap(mAutoDataList, mAutoDataList.indexOf(mList.get(fromPosition)), mAutoDataList.indexOf(mList.get(toPosition)));
                }
                notifyItemMoved(fromPosition, toPosition);
                for (int i = 0; i < mAutoDataList.size(); i++) {
                    // With four items, the rows get 5, 4, 3 and 2, so the top row has the highest
                    // number.
                    mAutoDataList.get(i).setSortNum(mAutoDataList.size() + 1 - i);
                }
                AutoBeanSqlUtil.getInstance().addList(mAutoDataList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Replaces the shown list without copying it and sets the fragment's search text used for
         * highlighting, where null turns highlighting off; the whole list is then redrawn.
         */
        public void setData(List<AutoBean> autoBeanList, String searchName) {
            mList = autoBeanList;
            mSearchName = searchName;
            notifyDataSetChanged();
        }

    }

    /**
     * The menu entries are, by index, run, edit again, copy and delete, and the click switch below
     * maps the same indices.
     */
    private void showMoreDialog(AutoBean autoBean) {
        List<EditDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new EditDialogUtil.MenuBean(R.drawable.m_play, "执行动作"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.m_edit, "重新编辑"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.m_copy, "复制指令"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.m_del, "删除指令"));
        EditDialogUtil.getInstance().buttomMenuDialog(mContext, list, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        executeAuto(autoBean);
                        break;
                    case 1:
                        AutoUtils.gotAddActionActivity(mContext, autoBean.getAutoID(), autoBean.getAutoName());
                        break;
                    case 2:
                        // The Gson round trip gives a separate AutoBean with the same fields;
                        // clearing id and setting a fresh autoID from TimeUtils.createID keeps the
                        // copy from carrying the source's identifiers.
                        String json = new Gson().toJson(autoBean);
                        AutoBean bean = new Gson().fromJson(json, AutoBean.class);
                        bean.setId(null);
                        bean.setAutoID(TimeUtils.createID());
                        // sortNum is the count of stored records before the add, for example 5
                        // when five already exist.
                        bean.setSortNum(AutoBeanSqlUtil.getInstance().searchAll().size());
                        AutoBeanSqlUtil.getInstance().add(bean);
                        ToastUtil.success(mContext.getString(R.string.cpsy));
                        showListView();
                        break;
                    case 3:
                        // Deleting goes through a second confirmation with the "del" flag.
                        showDialog(getString(R.string.dl_tip), getString(R.string.ss_d), "del", autoBean);
                        break;
                }
            }
        });
    }

    /**
     * Shows a confirm dialog with cancel and confirm buttons; nothing happens on cancel, and flag
     * picks the action on confirm. Each branch except "execute" reloads the list afterwards.
     */
    private void showDialog(String titleStr, String messageStr, String flag, AutoBean autoBean) {
        LayoutDialogUtil.showSureDialog(mContext, titleStr, messageStr, true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isSure) {
                if (isSure) {
                    switch (flag) {
                        case "open":
                            // open and close change the stored record found by autoID and write it
                            // back; if no record is found, only the reload happens. open also
                            // marks the passed bean as enabled.
                            AutoBean mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(autoBean.getAutoID());
                            if (mAutoBean != null) {
                                mAutoBean.setIsEnable(true);
                                AutoBeanSqlUtil.getInstance().add(mAutoBean);
                            }
                            autoBean.setIsEnable(true);
                            showListView();
                            break;
                        case "close":
                            AutoBean mAutoBean2 = AutoBeanSqlUtil.getInstance().searchByID(autoBean.getAutoID());
                            if (mAutoBean2 != null) {
                                mAutoBean2.setIsEnable(false);
                                AutoBeanSqlUtil.getInstance().add(mAutoBean2);
                            }
                            showListView();
                            break;
                        case "del":
                            // A null autoID, or the text "null", falls back to deleting by name,
                            // so records without a usable ID can still be removed.
                            if (autoBean.getAutoID() == null) {
                                AutoBeanSqlUtil.getInstance().delByName(autoBean.getAutoName());
                            } else if (autoBean.getAutoID().equals("null")) {
                                AutoBeanSqlUtil.getInstance().delByName(autoBean.getAutoName());
                            } else {
                                AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                            }
                            showListView();
                            break;
                        case "delall":
                            // Each stored record is deleted by its autoID, and the success toast
                            // is shown even when there was nothing to delete.
                            List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
                            if (autoBeanList.size() > 0) {
                                for (AutoBean autoBean : autoBeanList) {
                                    AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                }
                            }
                            ToastUtil.success("删除成功！");
                            showListView();
                            break;
                        case "execute":
                            // This follows the same pattern as adding, but here the ad is shown
                            // when a draw from 1 to 10 comes out as 5; the workflow runs once the
                            // ad reports back, whatever the result.
                            if (ADSDK.mIsGDT) {
                                executeAuto(autoBean);
                            } else {
                                int num = RandomUtil.getRandomNum(1, 10);
                                if (num == 5) {
                                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean isSucc) {
                                            executeAuto(autoBean);
                                        }
                                    });
                                } else {
                                    executeAuto(autoBean);
                                }
                            }

                            break;
                    }

                }
            }
        }, false);
    }


    private void executeAuto(AutoBean autoBean) {
        boolean hasAs = AutoUtils.hasAs(autoBean);
        // A DoAutoBean of type DOAUTO_TYPE_START is posted to run the action; if the action needs the
        // accessibility service and it is off, a tip dialog is shown instead.
        if (hasAs) {
            if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
            } else {
                LayoutDialogUtil.showAsTipDialog(mContext);
            }
        } else {
            EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onCreateView, so the fragment stays subscribed
        // across view recreation until it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows a bottom dialog with a grid of trigger types and reports the user's choice through
 * OnExecuteListener. addExecuteMethod must run first: it stores the current type and the Context
 * in the singleton's fields, which the adapter then reads when drawing each cell and opening the
 * time picker. Tapping a cell goes through choseExecuteType. A click trigger answers at once with
 * no detail, while a time trigger first opens a time chooser and then answers with a new
 * ExecuteDetailBean wrapping the picked TimerBean. The dialog is dismissed once that answer
 * arrives.
 */
package com.telmerel.xlworkflow.Auto;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telmerel.xlworkflow.Bean.TimerBean;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.EditDialogUtil;
import com.telmerel.xlworkflow.Util.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**触发器*/
public class ExecuteSDK {

    /**
     * One process-wide instance; its fields hold the state of the most recently opened dialog, so
     * opening a second dialog replaces the first one's state.
     */
    private static final ExecuteSDK ourInstance = new ExecuteSDK();
    /**
     * Type already chosen for the task being edited; its cell is drawn as selected. It may be
     * null, and then no cell is marked.
     */
    private ExecuteEnum mExecuteEnumNow;
    private Context mContext;

    private Dialog mDialogButtom;

    public static ExecuteSDK getInstance() {
        return ourInstance;
    }

    private ExecuteSDK() {
    }

    /**UI*/
    public void addExecuteMethod(Context context, ExecuteEnum executeEnum, ExecuteDetailBean executeThis, OnExecuteListener onExecuteListener) {
        this.mExecuteEnumNow = executeEnum;
        this.mContext = context;

        // Only one dialog is kept: a previous one still on screen is closed and dropped before the
        // new one is built, because the cancel and item handlers reach the dialog through this
        // same field.
        if(mDialogButtom != null){
            if(mDialogButtom.isShowing()){
                mDialogButtom.dismiss();
            }
            mDialogButtom = null;
        }


        mDialogButtom = LayoutDialogUtil.createBottomDailog(context,R.layout.taskdg_chose_execute);

        ImageView id_cancel = mDialogButtom.findViewById(R.id.id_cancel);

        GridView mGridView = mDialogButtom.findViewById(R.id.id_gridview);

        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
            }
        });

        ExecuteEnum[] mExecuteEnums = ExecuteEnum.values();
        List<ExecuteEnum> mExecuteEnumList = new ArrayList<>();

        // Keeps enum declaration order and leaves out types whose show flag is false; with both
        // current constants shown, the grid has two cells.
        for(ExecuteEnum e: mExecuteEnums){
            if(e.isShow()){
                mExecuteEnumList.add(e);
            }
        }

        mGridView.setAdapter(new ExecuteAdapter(mExecuteEnumList, onExecuteListener));
    }

/**选择触发器类型*/
    private void choseExecuteType(ExecuteEnum executeEnum, OnExecuteListener onExecuteListener) {

        TimerBean timerBean = null;
        switch (executeEnum){
            case click:
                // A manual trigger needs no settings, so the result carries a null detail bean.
                onExecuteListener.result(true,executeEnum,null);
                break;
            case time:
                // The time picker is preset from the timer in AutoUtils.mExecuteDetailBean; when
                // that bean is null the picker receives a null TimerBean.
                if(AutoUtils.mExecuteDetailBean != null)
                    timerBean = AutoUtils.mExecuteDetailBean.getTimerBean();

                EditDialogUtil.getInstance().choseTime(mContext,timerBean, new EditDialogUtil.OnTimeListListener() {
                    @Override
                    public void result(TimerBean timerBean) {
                        // A new detail bean is built for each pick, so no earlier detail object is
                        // modified.
                        ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                        executeDetailBean.setTimerBean(timerBean);
                        onExecuteListener.result(true,executeEnum,executeDetailBean);
                    }
                });
                break;
        }
    }

    /**
     * Adapter for the trigger grid; it reads mContext and mExecuteEnumNow from the enclosing
     * singleton.
     */
    private class ExecuteAdapter extends BaseAdapter{

        private List<ExecuteEnum> mList;
        private OnExecuteListener mOnExecuteListener;

        public ExecuteAdapter(List<ExecuteEnum> list, OnExecuteListener onExecuteListener) {
            this.mList = list;
            mOnExecuteListener = onExecuteListener;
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
            // A new view is inflated on every call; convertView is not reused.
            View itemView = View.inflate(mContext, R.layout.item_execute,null);

            TextView id_name = itemView.findViewById(R.id.id_name);
            TextView id_detail = itemView.findViewById(R.id.id_detail);
            RoundedImageView id_img = itemView.findViewById(R.id.id_img);

            ImageView id_chose = itemView.findViewById(R.id.id_chose);
            ImageView id_unchose = itemView.findViewById(R.id.id_unchose);

            final ExecuteEnum mExecuteEnum = mList.get(position);

            id_name.setText(mExecuteEnum.getName());
            id_detail.setText(mExecuteEnum.getDetail());
            Glide.with(mContext).load(mExecuteEnum.getImg()).into(id_img);

            // The chose icon shows only on the cell equal to mExecuteEnumNow; every other cell,
            // and every cell when it is null, shows the unchose icon.
            if(mExecuteEnumNow != null){
                if(mExecuteEnumNow.equals(mExecuteEnum)){
                    id_chose.setVisibility(View.VISIBLE);
                    id_unchose.setVisibility(View.GONE);
                }else{
                    id_chose.setVisibility(View.GONE);
                    id_unchose.setVisibility(View.VISIBLE);
                }
            }else{
                id_chose.setVisibility(View.GONE);
                id_unchose.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choseExecuteType(mExecuteEnum, new OnExecuteListener() {
                        @Override
                        public void result(boolean save, ExecuteEnum result, ExecuteDetailBean executeDetailBean) {
                            // The outer listener hears only saved choices. The dialog closes
                            // either way once choseExecuteType reports back, which for a time
                            // trigger happens after the picker returns.
                            if(save){
                                mOnExecuteListener.result(true,result,executeDetailBean);
                            }
                            mDialogButtom.dismiss();
                        }
                    });
                }
            });

            return itemView;
        }
    }

    /**
     * save tells whether the choice should be kept; executeDetailBean is null for a click trigger
     * and holds the TimerBean for a time trigger.
     */
    public interface OnExecuteListener{
        void result(boolean save, ExecuteEnum result, ExecuteDetailBean executeDetailBean);
    }

}

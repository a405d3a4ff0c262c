/*
 * Asks the user for an action's parameters and returns them through OnDetailListener as both a
 * DetailBean and its Gson JSON. edit picks a dialog by ActionEnum: a text box, a one- or
 * two-number dialog built by editNum, or a list of launchable apps from choseApp. Each path writes
 * the confirmed values into the bean and calls result, which serialises the bean and calls the
 * listener once; cancelling a dialog calls nothing. The singleton keeps no state, so each call's
 * bean and listener live only in that call's closures.
 */
package com.telmerel.xlworkflow.Auto;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.EditDialogUtil;
import com.telmerel.xlworkflow.Util.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameter editor of the actions whose DetailBean DoActionUtils reads: it asks for exactly those
 * fields and hands back the bean with its JSON.
 */
public class ActionEditSDK {
    private static final ActionEditSDK ourInstance = new ActionEditSDK();

    public static ActionEditSDK getInstance() {
        return ourInstance;
    }

    private ActionEditSDK() {
    }

    /**
     * detailBean null starts a new bean; a given one is edited in place and its values are shown.
     */
    public void edit(Context context, ActionEnum actionEnum, DetailBean detailBean, final OnDetailListener onDetailListener) {
        // isNew only decides whether the number dialogs start filled in; the text dialog always
        // passes bean.getText() as its starting value.
        final boolean isNew = detailBean == null;
        // An existing bean is changed in place, and only once a value is confirmed, so the
        // caller's bean already holds the new values when the listener runs.
        final DetailBean bean = isNew ? new DetailBean() : detailBean;
        // An ActionEnum with no case here, such as Action_back, gets no dialog, and the listener
        // is never called.
        switch (actionEnum) {
            case Text_input_form01://文字输入
            case Text_click_one://文字点击
                EditDialogUtil.getInstance().edit(context, InputType.TYPE_CLASS_TEXT, actionEnum.getName(), "请输入文字", bean.getText(), new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        bean.setText(s);
                        result(bean, onDetailListener);
                    }
                });
                break;
            case Click_one://单击
            case Click_press://长按
                // On edit the fields start with the stored point, e.g. clickX 540 and clickY 960
                // show as "540" and "960"; a new bean shows only the hints.
                editNum(context, actionEnum.getName(), new String[]{"X坐标", "Y坐标"}, isNew ? null : new int[]{bean.getClickX(), bean.getClickY()}, new OnNumListener() {
                    @Override
                    public boolean result(int[] nums) {
                        bean.setClickX(nums[0]);
                        bean.setClickY(nums[1]);
                        ActionEditSDK.this.result(bean, onDetailListener);
                        return true;
                    }
                });
                break;
            case APP_OPEN://打开应用
                choseApp(context, bean, onDetailListener);
                break;
            case System_set_screen://亮度设置
            case System_set_volume://音量设置
                editNum(context, actionEnum.getName(), new String[]{"请输入数值"}, isNew ? null : new int[]{bean.getValue()}, new OnNumListener() {
                    @Override
                    public boolean result(int[] nums) {
                        // Brightness is 0-255; a volume above the stream's maximum is set to it.
                        if (nums[0] < 0 || (actionEnum == ActionEnum.System_set_screen && nums[0] > 255)) {
                            ToastUtil.warning(actionEnum == ActionEnum.System_set_screen ? "亮度须在0到255之间！" : "音量不能小于0！");
                            return false;
                        }
                        bean.setValue(nums[0]);
                        ActionEditSDK.this.result(bean, onDetailListener);
                        return true;
                    }
                });
                break;
            case Other_random://随机延时
                editNum(context, actionEnum.getName(), new String[]{"最小延时(毫秒)", "最大延时(毫秒)"}, isNew ? null : new int[]{bean.getMinNum(), bean.getMaxNum()}, new OnNumListener() {
                    @Override
                    public boolean result(int[] nums) {
                        // DoActionUtils draws between the two, which needs min <= max and max > 0.
                        if (nums[0] > nums[1] || nums[1] <= 0) {
                            ToastUtil.warning("最大延时须大于0，且不小于最小延时！");
                            return false;
                        }
                        // Example: 500 and 200 are refused, as are 0 and 0; 200 and 500 are stored
                        // as minNum 200 and maxNum 500.
                        bean.setMinNum(nums[0]);
                        bean.setMaxNum(nums[1]);
                        ActionEditSDK.this.result(bean, onDetailListener);
                        return true;
                    }
                });
                break;
        }
    }

    private void result(DetailBean bean, OnDetailListener onDetailListener) {
        // The JSON is taken after the change, so it always matches the bean handed beside it.
        onDetailListener.result(new Gson().toJson(bean), bean);
    }

    /**
     * One or two whole numbers (one per hint). An empty or invalid entry, or one the listener
     * refuses, keeps the dialog open.
     */
    private void editNum(Context context, String title, String[] hints, int[] values, final OnNumListener onNumListener) {
        // The layout has two number fields and hints decides how many are shown, so hints must
        // hold one or two entries.
        final Dialog dialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_action_edit);
        ((TextView) dialog.findViewById(R.id.id_title)).setText(title);
        final EditText[] edits = {dialog.findViewById(R.id.id_edit_one), dialog.findViewById(R.id.id_edit_two)};
        for (int i = 0; i < edits.length; i++) {
            if (i < hints.length) {
                edits[i].setHint(hints[i]);
                // values, when given, needs an entry for each hint; it only fills the fields, and
                // the user can still change them.
                if (values != null) {
                    edits[i].setText(String.valueOf(values[i]));
                }
            } else {
                // A hidden field is never read: the confirm handler parses only hints.length
                // fields.
                edits[i].setVisibility(View.GONE);
            }
        }
        dialog.findViewById(R.id.id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.id_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] nums = new int[hints.length];
                for (int i = 0; i < nums.length; i++) {
                    try {
                        // Spaces around the number are allowed; an empty field, text such as "12a"
                        // or a number past the int range throws NumberFormatException.
                        nums[i] = Integer.parseInt(edits[i].getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtil.warning("请输入正确的" + hints[i]);
                        // Returning here leaves the dialog open and hands nothing to the listener,
                        // even for fields already parsed.
                        return;
                    }
                }
                // A listener that answers false, after its own warning, keeps the dialog open for
                // a correction.
                if (onNumListener.result(nums)) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Lists the launchable apps installed; a click takes that app's package.
     */
    private void choseApp(Context context, final DetailBean bean, final OnDetailListener onDetailListener) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // One entry per launcher activity, so an app with two launcher activities appears twice.
        final List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : appList) {
            // names is filled in appList order, so a clicked position indexes both lists.
            names.add(info.loadLabel(pm).toString());
        }
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_bottom_menu);
        ListView listView = dialog.findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Only the package is kept, not which launcher activity was clicked.
                bean.setPackName(appList.get(position).activityInfo.packageName);
                result(bean, onDetailListener);
            }
        });
    }

    /**
     * true accepts the numbers and closes the dialog; false keeps it open.
     */
    private interface OnNumListener {
        boolean result(int[] nums);
    }

    /**
     * Called once per confirmed edit, never on cancel.
     */
    public interface OnDetailListener {
        void result(String json, DetailBean detailBean);
    }
}

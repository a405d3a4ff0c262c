/*
 * Builds the app's input dialogs on top of LayoutDialogUtil, whose dialogs are already shown on
 * return, so each method only looks up its views and wires its buttons. The text and millisecond
 * editors share createEditDialog for the title, input type, hint, prefilled value and cancel
 * button, then each adds its own sure handler that validates before closing. Every result goes
 * back through a one-method callback interface, called after the dialog is dismissed: the bottom
 * menu reports a row index and the time picker a new TimerBean. The single instance holds no
 * state.
 */
package com.telmerel.xlworkflow.Util;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.telmerel.xlworkflow.Bean.TimerBean;
import com.telmerel.xlworkflow.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

/**
 * Input dialogs: a text, a delay in ms, a bottom menu and a time of day.
 */
public class EditDialogUtil {
    /**
     * Holds no state, since each dialog's state lives in locals captured by its listeners, so one
     * shared instance serves every caller.
     */
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    /**
     * Asks for a text; inputType is an InputType value (1 is plain text). An empty text is refused
     * with a warning and the dialog stays open.
     */
    public void edit(Context context, int inputType, String title, String hint, String value, final EditMethod editMethod) {
        // The dialog is already on screen here, and the sure handler added below takes effect
        // before any click can arrive.
        final Dialog dialog = createEditDialog(context, inputType, title, hint, value);
        final EditText idEdit = dialog.findViewById(R.id.id_edit);
        dialog.findViewById(R.id.id_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so a blank entry such as " " counts as
                // empty and the callback never gets surrounding spaces.
                String text = idEdit.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.warning("内容不能为空！");
                    return;
                }
                // Closing comes first, so the dialog is gone even if the callback throws.
                dialog.dismiss();
                editMethod.edit(text);
            }
        });
    }

    /**
     * Asks for a delay in ms, starting from the given one. Anything that is not a whole number is
     * refused with a warning and the dialog stays open.
     */
    public void editMs(Context context, String title, int ms, final EditMethodMs editMethodMs) {
        // TYPE_CLASS_NUMBER brings up a digit keyboard, and the current value prefills the field:
        // 1500 shows "1500".
        final Dialog dialog = createEditDialog(context, InputType.TYPE_CLASS_NUMBER, title, "请输入毫秒数", String.valueOf(ms));
        final EditText idEdit = dialog.findViewById(R.id.id_edit);
        dialog.findViewById(R.id.id_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num;
                try {
                    // parseInt also refuses an empty field and values outside the int range, such
                    // as "3000000000". Both land in the catch below and keep the dialog open.
                    num = Integer.parseInt(idEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtil.warning("请输入正确的毫秒数！");
                    return;
                }
                dialog.dismiss();
                editMethodMs.edit(num);
            }
        });
    }

    /**
     * Sets up the parts both editors share and wires only cancel, which closes the dialog with no
     * callback. The caller adds the sure handler itself.
     */
    private Dialog createEditDialog(Context context, int inputType, String title, String hint, String value) {
        final Dialog dialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_edit);
        TextView idTitle = dialog.findViewById(R.id.id_title);
        EditText idEdit = dialog.findViewById(R.id.id_edit);
        idTitle.setText(title);
        idEdit.setInputType(inputType);
        idEdit.setHint(hint);
        // A null or empty value leaves the field blank so the hint shows. Otherwise the cursor
        // goes after the text, for example at position 4 for "1500".
        if (!TextUtils.isEmpty(value)) {
            idEdit.setText(value);
            idEdit.setSelection(value.length());
        }
        dialog.findViewById(R.id.id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * A bottom menu of icon-and-name rows; a click closes it and reports the row's index.
     */
    public void buttomMenuDialog(Context context, final List<MenuBean> list, final OnMenuClickListener onMenuClickListener) {
        // The listener gets the list position, so callers index their own MenuBean list with it.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_bottom_menu);
        ListView listView = dialog.findViewById(R.id.id_listview);
        listView.setAdapter(new MenuAdapter(list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                onMenuClickListener.click(position);
            }
        });
    }

    /**
     * Picks a time of day (24 hours), starting from timerBean, or from now when it is null.
     */
    public void choseTime(Context context, TimerBean timerBean, final OnTimeListListener onTimeListListener) {
        final Dialog dialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_time);
        final TimePicker timePicker = dialog.findViewById(R.id.id_time_picker);
        // Shows hours 0 to 23 without an AM/PM switch.
        timePicker.setIs24HourView(true);
        // A new TimePicker already shows the current time.
        if (timerBean != null) {
            // Hour and minute come from the bean: a trigger set to 07:30 starts the picker at 7
            // and 30.
            timePicker.setCurrentHour(timerBean.getHour());
            timePicker.setCurrentMinute(timerBean.getMinute());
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
                dialog.dismiss();
                // A new TimerBean is built on each confirm, so the bean passed in is left as it
                // was.
                onTimeListListener.result(new TimerBean(timePicker.getCurrentHour(), timePicker.getCurrentMinute()));
            }
        });
    }

    /**
     * Builds one row per entry of the list it was given. getCount follows that list's size.
     */
    private class MenuAdapter extends BaseAdapter {
        private List<MenuBean> mList;

        public MenuAdapter(List<MenuBean> list) {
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
            // Each call inflates a new row, then sets the icon from the bean's drawable resource
            // id and the name text.
            convertView = View.inflate(parent.getContext(), R.layout.item_bottom_menu, null);
            ImageView img = convertView.findViewById(R.id.id_img);
            TextView name = convertView.findViewById(R.id.id_name);
            MenuBean menuBean = mList.get(position);
            img.setImageResource(menuBean.img);
            name.setText(menuBean.name);
            return convertView;
        }
    }

    /**
     * img is a drawable resource id for setImageResource. MenuAdapter reads both private fields
     * directly, which Java allows between classes nested in the same outer class.
     */
    public static class MenuBean {
        private int img;
        private String name;

        public MenuBean(int img, String name) {
            this.img = img;
            this.name = name;
        }
    }

    public interface EditMethod {
        void edit(String s);
    }

    public interface EditMethodMs {
        /**
         * Receives the value already parsed as an int; an entry that fails parsing never reaches
         * it.
         */
        void edit(int s);
    }

    /**
     * Receives the clicked row's index in the list given to buttomMenuDialog.
     */
    public interface OnMenuClickListener {
        void click(int position);
    }

    public interface OnTimeListListener {
        /**
         * Called only on sure; cancel closes the dialog with no call.
         */
        void result(TimerBean timerBean);
    }
}

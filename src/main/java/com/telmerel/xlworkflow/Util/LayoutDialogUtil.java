package com.telmerel.xlworkflow.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telmerel.xlworkflow.As.SDK.Action.ActionNormalSDK;
import com.telmerel.xlworkflow.R;

/**
 * Dialogs built from a layout. The created dialog is already shown; callers look up its views
 * with findViewById.
 */
public class LayoutDialogUtil {

    /**
     * A dialog at the bottom of the screen, as wide as the screen.
     */
    public static Dialog createBottomDailog(Context context, int layout) {
        Dialog dialog = createDialog(context, layout);
        Window window = dialog.getWindow();
        // These are set after show(), and the changed attributes still apply to the shown window.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * A dialog in the middle of the screen.
     */
    public static Dialog createSysDailog(Context context, int layout) {
        return createDialog(context, layout);
    }

    private static Dialog createDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView; requesting a window feature after content is added
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Without an activity there is no window token: such a dialog can only be shown as an
        // overlay window, which needs the overlay permission. Without it show() throws, and the
        // dialog is then simply not shown.
        if (!(context instanceof Activity)) {
            // From Android O on, TYPE_APPLICATION_OVERLAY is the only overlay type an app may use.
            // TYPE_PHONE covers older releases.
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even when show() failed, so callers can still look up views and set listeners
        // on a dialog nobody sees.
        return dialog;
    }

    /**
     * A title, a message and up to two buttons: sure gives result(true), cancel gives
     * result(false); both close the dialog. cancelable says whether back or a touch outside may
     * close it without an answer.
     */
    public static void showSureDialog(Context context, String title, String message, boolean showCancel, boolean showSure,
                                      String cancelText, String sureText, final OnResultClickListener onResultClickListener, boolean cancelable) {
        final Dialog dialog = createSysDailog(context, R.layout.dialog_sure);
        dialog.setCancelable(cancelable);
        TextView idTitle = dialog.findViewById(R.id.id_title);
        TextView idMessage = dialog.findViewById(R.id.id_message);
        TextView idCancel = dialog.findViewById(R.id.id_cancel);
        TextView idSure = dialog.findViewById(R.id.id_sure);
        idTitle.setText(title);
        idMessage.setText(message);
        idCancel.setText(cancelText);
        idSure.setText(sureText);
        idCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        idSure.setVisibility(showSure ? View.VISIBLE : View.GONE);
        idCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the result is reported, as in the other dialogs.
                dialog.dismiss();
                // With a null listener both buttons only close the dialog.
                if (onResultClickListener != null) {
                    onResultClickListener.result(false);
                }
            }
        });
        idSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onResultClickListener != null) {
                    onResultClickListener.result(true);
                }
            }
        });
    }

    /**
     * Tells that the accessibility service is off; sure opens its settings page.
     */
    public static void showAsTipDialog(final Context context) {
        // Only sure does anything; cancel, back or a touch outside just close the tip.
        showSureDialog(context, "温馨提示", "无障碍服务未开启，此动作需要先开启无障碍服务", true, true, "取消", "去开启", new OnResultClickListener() {
            @Override
            public void result(boolean result) {
                if (result) {
                    ActionNormalSDK.getInstance().gotoAsSetting(context);
                }
            }
        }, true);
    }

    public interface OnResultClickListener {
        void result(boolean result);
    }
}

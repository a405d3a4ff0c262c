package com.telmerel.xlworkflow.As.SDK.Action;

import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Path;
import android.os.Bundle;
import android.provider.Settings;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telmerel.xlworkflow.As.ClickViewBean;
import com.telmerel.xlworkflow.As.PathViewBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The workflow's screen actions, done through the running Accessibility service. With the service
 * off every action does nothing.
 */
public class ActionAsSDK {
    private static final ActionAsSDK ourInstance = new ActionAsSDK();
    private Context mContext;

    public static ActionAsSDK getInstance() {
        return ourInstance;
    }

    private ActionAsSDK() {
    }

    /**
     * Keeps the context whose display size the swipes span; MyApp calls it before every run.
     */
    public void init(Context context) {
        // Application context, so holding it in this singleton keeps no activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * On when the service is running, or when the system lists it among the enabled
     * accessibility services.
     */
    public boolean checkAs(Context context) {
        if (Accessibility.mService != null) {
            return true;
        }
        // Null when no service is enabled; the return below handles that.
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        ComponentName name = new ComponentName(context, Accessibility.class);
        // Settings may list the component in full or in short (pkg/.Class) form, so both are
        // matched.
        return enabled != null && (enabled.contains(name.flattenToString()) || enabled.contains(name.flattenToShortString()));
    }

    public void clickXY(int x, int y) {
        // A single point held for 50 ms is a tap. The 1000 ms hold below is a long press.
        gesture(point(x, y), 50);
        // Posted even when the service is off and no gesture ran.
        EventBus.getDefault().post(new ClickViewBean(x, y));
    }

    public void longClickXY(int x, int y) {
        gesture(point(x, y), 1000);
        EventBus.getDefault().post(new ClickViewBean(x, y));
    }

    public void swipeLeft(int ms) {
        // Goes from 80% to 20% of the width at mid height. On a 1080 x 2340 screen that is
        // 864,1170 to 216,1170, over ms.
        swipe(width() * 0.8f, height() / 2f, width() * 0.2f, height() / 2f, ms);
    }

    public void swipeRight(int ms) {
        swipe(width() * 0.2f, height() / 2f, width() * 0.8f, height() / 2f, ms);
    }

    public void swipeUp(int ms) {
        // Goes from 80% to 20% of the height, so the finger moves up.
        swipe(width() / 2f, height() * 0.8f, width() / 2f, height() * 0.2f, ms);
    }

    public void swipeDown(int ms) {
        swipe(width() / 2f, height() * 0.2f, width() / 2f, height() * 0.8f, ms);
    }

    /**
     * Clicks the first node of the active window whose text or description contains the text, or
     * its nearest clickable parent.
     */
    public void clickText(String text) {
        List<AccessibilityNodeInfo> found = new ArrayList<>();
        collect(root(), text, false, found);
        // When nothing matches, or the service is off and the root is null, nothing is clicked.
        if (found.isEmpty()) {
            return;
        }
        AccessibilityNodeInfo node = found.get(0);
        // Climbs to the nearest clickable ancestor. If none is clickable, the top node gets the
        // click anyway.
        while (!node.isClickable() && node.getParent() != null) {
            node = node.getParent();
        }
        node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /**
     * Fills the editable fields of the active window in their order with the texts in order.
     */
    public void inputTextByForm(List<String> textList) {
        List<AccessibilityNodeInfo> fields = new ArrayList<>();
        collect(root(), null, true, fields);
        // Stops at the shorter list. Extra texts are dropped, and extra fields keep their text.
        for (int i = 0; i < fields.size() && i < textList.size(); i++) {
            Bundle arguments = new Bundle();
            arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, textList.get(i));
            fields.get(i).performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
        }
    }

    public void performAction(Accessibility.ActionType actionType) {
        Accessibility service = Accessibility.mService;
        if (service != null) {
            // With the service off, the action is skipped without notice.
            service.performGlobalAction(actionType.globalAction);
        }
    }

    private void swipe(float fromX, float fromY, float toX, float toY, int ms) {
        Path path = new Path();
        path.moveTo(fromX, fromY);
        path.lineTo(toX, toY);
        gesture(path, ms);
        // Posted so the path can be drawn, whether or not the gesture ran.
        EventBus.getDefault().post(new PathViewBean(path));
    }

    private Path point(int x, int y) {
        Path path = new Path();
        path.moveTo(x, y);
        return path;
    }

    private void gesture(Path path, long ms) {
        Accessibility service = Accessibility.mService;
        if (service != null) {
            GestureDescription.Builder builder = new GestureDescription.Builder();
            // One stroke that starts at time 0 and lasts ms, sent with no completion callback.
            builder.addStroke(new GestureDescription.StrokeDescription(path, 0, ms));
            service.dispatchGesture(builder.build(), null, null);
        }
    }

    private AccessibilityNodeInfo root() {
        Accessibility service = Accessibility.mService;
        return service == null ? null : service.getRootInActiveWindow();
    }

    /**
     * Walks the node tree in order, keeping the editable nodes (editable) or those showing the
     * text.
     */
    private void collect(AccessibilityNodeInfo node, String text, boolean editable, List<AccessibilityNodeInfo> out) {
        if (node == null) {
            return;
        }
        // Depth-first, parent before children, so the first match is the earliest in tree order.
        // With editable set the text is ignored; otherwise a null text matches nothing.
        if (editable ? node.isEditable() : contains(node.getText(), text) || contains(node.getContentDescription(), text)) {
            out.add(node);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            collect(node.getChild(i), text, editable, out);
        }
    }

    private boolean contains(CharSequence shown, String text) {
        // Case-sensitive substring match.
        return shown != null && text != null && shown.toString().contains(text);
    }

    private int width() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }
}

package com.telmerel.xlworkflow.As.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's accessibility service (declared in the manifest). ActionAsSDK acts through the
 * running instance kept in mService.
 */
public class Accessibility extends AccessibilityService {

    /**
     * Null while the service is not running. ActionAsSDK reads it before each action.
     */
    static Accessibility mService;

    /**
     * The global actions a workflow can press.
     */
    public enum ActionType {
        ActionBack(GLOBAL_ACTION_BACK),
        ActionHome(GLOBAL_ACTION_HOME),
        ActionLongPressPower(GLOBAL_ACTION_POWER_DIALOG),
        ActionLockScreen(GLOBAL_ACTION_LOCK_SCREEN),
        // "系统快捷键": the pulled-down panel of system shortcut toggles is the quick settings
        // panel, closer to it than the notification list.
        ActionShortCut(GLOBAL_ACTION_QUICK_SETTINGS),
        ActionRecent(GLOBAL_ACTION_RECENTS);

        final int globalAction;

        ActionType(int globalAction) {
            this.globalAction = globalAction;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Also set in onCreate, so the instance can be reached before onServiceConnected runs.
        mService = this;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        mService = this;
        // Posted after mService is set, so subscribers can use the service at once.
        EventBus.getDefault().post(new AsconnectBean());
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        // Cleared only if it is still this instance, so a newer instance that was already set is
        // kept.
        if (mService == this) {
            mService = null;
        }
        super.onDestroy();
    }
}

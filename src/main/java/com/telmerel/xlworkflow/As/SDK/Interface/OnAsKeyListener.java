package com.telmerel.xlworkflow.As.SDK.Interface;

import android.view.KeyEvent;

/**
 * The type of SDK.mOnAsKeyListener: told of a key event.
 */
public interface OnAsKeyListener {
    void onKey(KeyEvent event);
}

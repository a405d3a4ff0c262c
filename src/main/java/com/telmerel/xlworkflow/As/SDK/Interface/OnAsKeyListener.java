package com.telmerel.xlworkflow.As.SDK.Interface;

/**
 * The type of SDK.mOnAsKeyListener.
 */
public interface OnAsKeyListener {
}

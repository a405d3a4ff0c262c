/*
 * Four click actions (pause, resume, exit and show) carried by TopClickTypeBean.
 */
package com.telmerel.xlworkflow.As.Bean;

public enum TopClickType{
    PAUSE,
    RESUME,
    EXIT,
    SHOW
}

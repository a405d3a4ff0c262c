/*
 * Holds the TimerBean chosen for a time trigger; its converter stores it as JSON text.
 */
package com.telmerel.xlworkflow.Auto;

import com.telmerel.xlworkflow.Bean.TimerBean;

/**时间触发器*/
public class ExecuteDetailBean {

	private TimerBean timerBean;

    public TimerBean getTimerBean() {
        return timerBean;
    }

    public void setTimerBean(TimerBean timerBean) {
        this.timerBean = timerBean;
    }
}

/*
 * Asks for a floating view to be shown or hidden by posting a SetFloatBean on the default
 * EventBus. The flag is true for show and false for hide, along with the type; subscribers to that
 * event do the actual work.
 */
package com.telmerel.xlworkflow.Util;

import com.telmerel.xlworkflow.Bean.InitFloatBean;
import com.telmerel.xlworkflow.Bean.SetFloatBean;

import org.greenrobot.eventbus.EventBus;

public class FloatManager {

    public static void show(InitFloatBean.FloatType floatType) {
        EventBus.getDefault().post(new SetFloatBean(true, floatType));
    }

    public static void hide(InitFloatBean.FloatType floatType) {
        EventBus.getDefault().post(new SetFloatBean(false, floatType));
    }

}

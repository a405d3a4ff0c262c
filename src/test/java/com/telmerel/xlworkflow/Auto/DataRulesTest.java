/*
 * Checks three rules the stored workflows depend on. The action list converter keeps null as null
 * in both directions. TimeUtils.createID gives 2000 distinct ids in a tight loop. AutoUtils.hasAs
 * turns true only once an action that needs the accessibility service is in the list.
 */
package com.telmerel.xlworkflow.Auto;

import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the stored workflows rest on: the column converters, ids, the accessibility flag. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void convertersKeepNullAsNull() {
        ActionBean_Converter converter = new ActionBean_Converter();
        assertNull(converter.convertToDatabaseValue(null));
        assertNull(converter.convertToEntityProperty(null));
    }

    @Test
    public void createIdIsUniqueWithinOneMillisecond() {
        Set<String> ids = new HashSet<>();
        // 2000 calls in a tight loop take only a few milliseconds, so many ids share a millisecond
        // and uniqueness cannot come from the clock alone.
        for (int i = 0; i < 2000; i++) {
            ids.add(TimeUtils.createID());
        }
        assertEquals(2000, ids.size());
    }

    @Test
    public void onlyAccessibilityActionsNeedTheService() {
        List<ActionBean> actions = new ArrayList<>();
        actions.add(new ActionBean("手电开", ActionEnum.System_led_on, null, "", 0, 0, true, null));
        AutoBean bean = new AutoBean();
        bean.setActionList(actions);
        // A list holding only System_led_on does not need the service, but adding
        // System_screen_off does.
        assertFalse(AutoUtils.hasAs(bean));
        actions.add(new ActionBean("锁定屏幕", ActionEnum.System_screen_off, null, "", 0, 1, true, null));
        assertTrue(AutoUtils.hasAs(bean));
    }
}

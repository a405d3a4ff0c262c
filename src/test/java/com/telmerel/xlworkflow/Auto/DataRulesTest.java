package com.telmerel.xlworkflow.Auto;

import com.telmerel.xlworkflow.As.Bean.PointBean;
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
    public void actionListRoundTripKeepsEnumDetailAndPoints() {
        DetailBean detail = new DetailBean();
        detail.setClickX(120);
        detail.setClickY(640);
        List<PointBean> points = new ArrayList<>();
        points.add(new PointBean());
        points.add(new PointBean());
        detail.setPointBeanList(points);
        List<ActionBean> list = new ArrayList<>();
        list.add(new ActionBean("单击", ActionEnum.Click_one, detail, "", 800, 0, false, TimeUtils.getCurrentTime()));

        ActionBean_Converter converter = new ActionBean_Converter();
        List<ActionBean> back = converter.convertToEntityProperty(converter.convertToDatabaseValue(list));

        ActionBean action = back.get(0);
        assertEquals(ActionEnum.Click_one, action.getActionEnum());
        assertEquals(800, action.getDelay());
        assertFalse(action.isEnable());
        assertEquals(640, action.getDetailBean().getClickY());
        assertEquals(2, action.getDetailBean().getPointBeanList().size());
    }

    @Test
    public void createIdIsUniqueWithinOneMillisecond() {
        Set<String> ids = new HashSet<>();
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
        assertFalse(AutoUtils.hasAs(bean));
        actions.add(new ActionBean("锁定屏幕", ActionEnum.System_screen_off, null, "", 0, 1, true, null));
        assertTrue(AutoUtils.hasAs(bean));
    }
}

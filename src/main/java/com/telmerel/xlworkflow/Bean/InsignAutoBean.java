/*
 * Carries one AutoBean whose badge should be shown; it only holds the reference and has no other
 * behavior.
 */
package com.telmerel.xlworkflow.Bean;

import com.telmerel.xlworkflow.Bean.SQL.AutoBean;

/**显示角标用*/
public class InsignAutoBean {

   private AutoBean mAutoBean;

   public InsignAutoBean(AutoBean autoBean){
       mAutoBean = autoBean;
   }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean autoBean) {
        mAutoBean = autoBean;
    }
}

/*
 * Stores AutoBean records in the SQLite database "AutoBean-db" through a generated DAO held by one
 * shared instance. initDbHelp must run before any other method. After a write, the code posts
 * ChangeDataBean(true) on the default EventBus and calls checkTime. checkTime starts the timer
 * alarm while any stored record has ExecuteEnum.time and cancels it otherwise. searchAll and
 * searchByID return records ordered by SortNum, highest first.
 */
package com.telmerel.xlworkflow.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.telmerel.xlworkflow.Auto.AlarmUtil;
import com.telmerel.xlworkflow.Auto.ExecuteEnum;
import com.telmerel.xlworkflow.Bean.ChangeDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoBeanSqlUtil {

    /**
     * Null until initDbHelp runs, and every query and write uses it.
     */
    private AutoBeanDao mAutoBeanDao;

    private static final AutoBeanSqlUtil ourInstance = new AutoBeanSqlUtil();

    public static AutoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private AutoBeanSqlUtil() {
    }

    /**
     * Opens or creates the database and starts a new session on each call, so calling it again
     * replaces the DAO.
     */
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "AutoBean-db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mAutoBeanDao = daoMaster.newSession().getAutoBeanDao();

    }

    public void add(AutoBean mAutoBean) {
        // An existing row with the same key is overwritten rather than duplicated.
        mAutoBeanDao.insertOrReplace(mAutoBean);
        checkTime();
        EventBus.getDefault().post(new ChangeDataBean(true));

    }

    /**
     * Scans all records through searchAllTime on every write. Any exception from the query or from
     * the alarm calls is only printed.
     */
    private void checkTime() {
        try {
            List<AutoBean> list = getInstance().searchAllTime(ExecuteEnum.time);
            if (list.size() > 0) {
                AlarmUtil.startTimerAlarm();
            } else {
                AlarmUtil.cancelTimer();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addList(List<AutoBean> mAutoBean) {
        if (mAutoBean.size() > 0) {
            for (AutoBean bean : mAutoBean) {
            }
        }
        // The whole list is written in one transaction. An empty list still posts the event and
        // rechecks the timer.
        mAutoBeanDao.insertOrReplaceInTx(mAutoBean);
        checkTime();
        EventBus.getDefault().post(new ChangeDataBean(true));

    }

    public void delByID(String id) {
        try {
            // A null or empty id skips the query entirely. Otherwise only the first matching row
            // is removed.
            if (!TextUtils.isEmpty(id)) {
                if (id == null) {
                    id = "";
                }
                List<AutoBean> deleteList = mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoID.eq(id)).list();
                if (deleteList.size() > 0) {
                    mAutoBeanDao.delete(deleteList.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These run in finally, so listeners and the timer check run even when the id is empty
            // or the query throws.
            EventBus.getDefault().post(new ChangeDataBean(true));
            checkTime();
        }
    }

    public void delByName(String name) {
        try {
            // A null name is matched as an empty string.
            if (name == null) {
                name = "";
            }
            // When several records share a name, only the one with the highest SortNum is deleted.
            List<AutoBean> deleteList = mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoName.eq(name)).orderDesc(AutoBeanDao.Properties.SortNum).list();
            if (deleteList.size() > 0) {
                mAutoBeanDao.delete(deleteList.get(0));
            }
            // Unlike delByID, the event and the timer check are skipped if the query or the delete
            // throws.
            EventBus.getDefault().post(new ChangeDataBean(true));
            checkTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * checkTime runs afterwards, as after the other deletes, so no timer alarm stays armed.
     */
    public void delAll() {
        try {
            List<AutoBean> deleteList = mAutoBeanDao.queryBuilder().build().list();
            mAutoBeanDao.deleteInTx(deleteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the delete failed, because the catch above swallows the exception.
        EventBus.getDefault().post(new ChangeDataBean(true));
        checkTime();
    }

    /**
     * A null id returns null without querying. With several matches, the record with the highest
     * SortNum is returned.
     */
    public AutoBean searchByID(String id) {
        if (id == null) {
            return null;
        }
        List<AutoBean> list = mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoID.eq(id)).orderDesc(AutoBeanDao.Properties.SortNum).list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Filters searchAll in memory and keeps its SortNum order. A record whose execute type is null
     * makes equals throw here.
     */
    public List<AutoBean> searchAllTime(ExecuteEnum executeEnum) {
        List<AutoBean> list = new ArrayList<>();
        List<AutoBean> autoBeanList = searchAll();
        for (AutoBean bean : autoBeanList) {
            if (bean.getExecuteEnum().equals(executeEnum)) {
                list.add(bean);
            }
        }
        return list;
    }


    public List<AutoBean> searchAll() {
        List<AutoBean> list = mAutoBeanDao.queryBuilder()
                .orderDesc(AutoBeanDao.Properties.SortNum).build().list();
        // A null result becomes an empty list, so callers can iterate without a null check.
        if (list == null)
            list = new ArrayList<>();
        return list;
    }


}

/*
 * Runs a workflow's actions on a background thread in one of three modes chosen by the thread
 * name. In "auto" mode it plays the stored AutoBean's sorted action list for a set number of
 * rounds or without end. In "actionlist" mode it loops DataUtil.nowActionBeanList until stopped,
 * and with any other name it runs the single mActionBean once. Each action goes through
 * DoActionUtils.doAction and is followed by a wait from breakSleep. The shared static
 * SDK.isRunning and this thread's exit and pause flags are checked before each round and each
 * action, and pause blocks in onPause until resumeThread or stopThread notifies the lock. Progress
 * is published through SDK.allNum, SDK.nowNum and MyApp.mFinishNum, and a stop DoAutoBean is
 * posted on EventBus when a run ends without exit set.
 */
package com.telmerel.xlworkflow.Auto;

import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.As.SDK.SDK;
import com.telmerel.xlworkflow.Bean.DoAutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Util.Constants;
import com.telmerel.xlworkflow.Util.DataUtil;
import com.telmerel.xlworkflow.Util.LogUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoThread extends Thread {
    /**
     * Monitor that onPause() waits on and resumeThread() and stopThread() notify.
     */
    private final Object lock = new Object();
    /**
     * Set from another thread by pauseThread and cleared by resumeThread; the run loops call
     * onPause when they see it before a round or an action.
     */
    public boolean pause = false;
    /**
     * Set by stopThread; the run loops end at their next check, and the final stop event is not
     * posted.
     */
    public boolean exit = false;
    private AutoBean mAutoBean;
    private ActionBean mActionBean;
    /**
     * Index in the sorted "auto" list below which actions are not run but cost a fixed 500 ms
     * wait. This applies in every round, so 2 skips indexes 0 and 1 each time.
     */
    private int mStartActionNum;

    /**
     * 工作流构造方法
     *
     * @param actionBean
     */
    public AutoThread(String threadName, AutoBean autoBean, ActionBean actionBean, int startActionNum) {
        // The name selects the mode in run, so it must be "auto", "actionlist" or anything else
        // for a single action. autoBean is read only in "auto" mode, and actionBean only in
        // single-action mode.
        setName(threadName);
        this.mAutoBean = autoBean;
        mActionBean = actionBean;
        mStartActionNum = startActionNum;

    }

    /**
     * 停止线程
     */
    public void stopThread() {
        // Sets the flag and wakes a paused thread. The run loops check it between actions, so
        // the action in progress still finishes.
        LogUtil.d("BaseThread", getName() + ":暂停");
        exit = true;
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * 暂停线程
     */
    public void pauseThread() {
        // Only sets the flag, so the thread blocks at its next check; the action in progress and
        // the wait after it finish first.
        LogUtil.d("BaseThread", getName() + ":暂停");
        pause = true;
    }

    /**
     * 恢复线程
     */
    public void resumeThread() {
        // Clears the flag before notifying under the lock, so the while loop in onPause sees pause
        // false and returns.
        LogUtil.d("BaseThread", getName() + ":恢复");
        pause = false;
        synchronized (lock) {//恢复
            lock.notify();
        }
    }

    /**
     * 暂停线程
     **/
    public void onPause() {
        // Runs on the worker thread itself. An interrupt ends the wait early, and the run then
        // carries on as if resumed.
        synchronized (lock) {
            try {
                // Waits only while still paused, so a resume or stop that came before the wait is
                // not lost.
                while (pause && !exit) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        // The thread was built without a Runnable, so this call does nothing and the work is all
        // below.
        super.run();

        if (getName().equals("auto")) {//工作流线程
            // A repeat count of 0 is run as one round and -1 as endless; any other value is the
            // round count.
            int num = mAutoBean.getRepeatNum();
            if (num == 0) {//循环为空默认执行一次
                num = 1;
            }

            final List<ActionBean> actionBeanList = mAutoBean.getActionList();
            // Sorts the list returned by getActionList in place by ascending sortNum before any
            // action runs.
            sortList(actionBeanList);

            // Inside the loops nowNum is overwritten with the zero-based index of the current
            // action.
            SDK.allNum = actionBeanList.size();
            SDK.nowNum = 1;

            //如果是无限循环
            if (num == -1) {
                // Endless mode: rounds repeat until SDK.isRunning turns false or exit is set.
                while (SDK.isRunning) {
                    if (exit) {
                        break;
                    }
                    if (pause) {
                        onPause();
                    }
                    try {
                        // Each pass stops at the first exception or once SDK.isRunning is false.
                        // After an exception the outer loop still counts the round and starts
                        // again; once SDK.isRunning is false it ends.
                        for (int i = 0; i < actionBeanList.size(); i++) {
                            SDK.nowNum = i;
                            if (exit) {
                                break;
                            }
                            if (pause) {
                                onPause();
                            }
                            try {
                                ActionBean actionBean = actionBeanList.get(i);
                                if (SDK.isRunning) {
                                    int delaySleep = actionBean.getDelay();
                                    // Actions before mStartActionNum are skipped but still cost
                                    // 500 ms each.
                                    if (i >= mStartActionNum) {
                                        DoActionUtils.doAction(AutoThread.this, actionBean);

                                        // doAction does nothing for a disabled action except post
                                        // a tip, so only 10 ms is waited instead of its own delay.
                                        if (actionBean.isEnable()) {
                                            breakSleep(delaySleep);
                                        } else {
                                            breakSleep(10);
                                        }
                                    } else {
                                        breakSleep(500);
                                    }
                                } else {
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }

                        }
                        breakSleep(1);//每一轮循环延时1毫秒
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    // Counted after every round, including one cut short by exit, an exception or
                    // SDK.isRunning turning false.
                    MyApp.mFinishNum++;

                }
            } else {
                // Fixed-count mode: up to num rounds, with the same per-action rules as the
                // endless loop.
                for (int j = 0; j < num; j++) {
                    if (exit) {
                        break;
                    }
                    if (pause) {
                        onPause();
                    }
                    try {
                        for (int i = 0; i < actionBeanList.size(); i++) {
                            SDK.nowNum = i;
                            if (exit) {
                                break;
                            }
                            if (pause) {
                                onPause();
                            }
                            try {
                                ActionBean actionBean = actionBeanList.get(i);
                                if (SDK.isRunning) {
                                    int delaySleep = actionBean.getDelay();
                                    if (i >= mStartActionNum) {
                                        DoActionUtils.doAction(AutoThread.this, actionBean);

                                        if (actionBean.isEnable()) {
                                            breakSleep(delaySleep);
                                        } else {
                                            breakSleep(10);
                                        }
                                    } else {
                                        breakSleep(500);
                                    }
                                } else {
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }

                        }
                        breakSleep(1);//每一轮循环延时1毫秒
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    MyApp.mFinishNum++;
                    // The shared MyApp.mFinishNum also ends the loop, not only j. With mFinishNum
                    // already 2 and num 3, one round here brings it to 3 and stops.
                    if (MyApp.mFinishNum >= num) {
                        break;
                    }
                }
            }

            // The stop event is posted on normal completion only. A stop request through exit posts
            // nothing.
            if (!exit) {
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
            }

        } else if (getName().equals("actionlist")) {//当前列表线程
            // Uses the shared DataUtil list directly and sorts it in place. Unlike "auto" mode,
            // every action runs from index 0 and mStartActionNum is not used.
            List<ActionBean> nowActionBeanList = DataUtil.nowActionBeanList;
            sortList(nowActionBeanList);
            SDK.allNum = nowActionBeanList.size();
            SDK.nowNum = 1;
            //死循环，直到停止
            while (SDK.isRunning) {
                if (exit) {
                    break;
                }
                if (pause) {
                    onPause();
                }
                try {

                    for (int i = 0; i < nowActionBeanList.size(); i++) {
                        SDK.nowNum = i;
                        if (exit) {
                            break;
                        }
                        if (pause) {
                            onPause();
                        }

                        try {
                            ActionBean actionBean = nowActionBeanList.get(i);
                            if (SDK.isRunning) {
                                int delaySleep = actionBean.getDelay();

                                DoActionUtils.doAction(AutoThread.this, actionBean);

                                // Here the action's own delay is waited even when the action is
                                // disabled.
                                breakSleep(delaySleep);

                            } else {
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }

                    }

                    breakSleep(1);//每一轮循环延时1毫秒
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                MyApp.mFinishNum++;

            }

            if (!exit) {
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
            }
        } else {//手动点击线程
            // Single-action mode: one pause check, then the stored action runs once. exit cannot
            // interrupt it and only stops the stop event from being posted.
            if (pause) {
                onPause();
            }
            SDK.allNum = 1;
            SDK.nowNum = 1;
            DoActionUtils.doAction(AutoThread.this, mActionBean);

            if (!exit) {
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
            }
        }
    }


    /**
     * 延时
     *
     * @param delaySleep 延时时间
     */
    private void breakSleep(int delaySleep) {
        // Waits delaySleep milliseconds. Waits over 10 ms are taken in 1 ms steps so that
        // SDK.isRunning turning false cuts them short; 300, for example, checks the flag up to 300
        // times. Neither exit nor pause is checked here. A negative value makes Thread.sleep throw
        // IllegalArgumentException, which is caught and printed.
        try {
            if (delaySleep <= 10) {
                Thread.sleep(delaySleep);
            } else {
                for (int j = 0; j < delaySleep; j++) {
                    if (SDK.isRunning) {
                        Thread.sleep(1);
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders by ascending sortNum. Collections.sort is stable, so actions with equal numbers keep
     * their list order.
     */
    private void sortList(List<ActionBean> actionBeanList) {
        //按照自定义排序
        Collections.sort(actionBeanList, new Comparator<ActionBean>() {
            @Override
            public int compare(ActionBean o1, ActionBean o2) {
                if (o1.getSortNum() > o2.getSortNum()) {
                    return 1;
                }
                if (o1.getSortNum() == o2.getSortNum()) {
                    return 0;
                }
                return -1;
            }
        });
    }
}

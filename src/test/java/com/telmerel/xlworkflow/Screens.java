package com.telmerel.xlworkflow;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telmerel.xlworkflow.AD.ADSDK;
import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.As.SDK.Action.Accessibility;
import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Auto.ExecuteDetailBean;
import com.telmerel.xlworkflow.Auto.ExecuteEnum;
import com.telmerel.xlworkflow.Bean.DoAutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/** Helpers the screen tests share: start state, dialogs, list rows, a DoAutoBean recorder. */
public class Screens {

    /** A fresh start (MyApp.init runs again), no demo import (the home list starts empty), no random ad before a screen, service off. */
    public static void reset() throws Exception {
        // These values are static, so they are reset by hand before each test to give the start
        // state described above.
        MyApp.mIsInit = false;
        DataUtil.setFisrtData(RuntimeEnvironment.getApplication(), false);
        ADSDK.mIsGDT = true;
        // mService is private and static, so it is reached by reflection; passing null as the
        // target works only for a static field.
        Field service = Accessibility.class.getDeclaredField("mService");
        service.setAccessible(true);
        service.set(null, null);
    }

    public static void idle() {
        // Runs every task already queued on the main looper, so posted work such as showing a
        // dialog or handling a click is done before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog dialog() {
        idle();
        // The most recently shown dialog, or null if none has been shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Types into a view of the latest dialog, then clicks its sure button. */
    public static Dialog enter(int editId, String text) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(editId)).setText(text);
        dialog.findViewById(R.id.id_sure).performClick();
        // Lets the click's handlers and anything they post run before returning.
        idle();
        return dialog;
    }

    /** Clicks the row of the latest bottom menu. */
    public static void menu(int position) {
        ListView listView = dialog().findViewById(R.id.id_listview);
        // The row is clicked with no view and an id of 0.
        listView.performItemClick(null, position, 0);
        idle();
    }

    /** Row i of a RecyclerView as the list shows it, laid out on a 1080 x 1920 screen. */
    public static View row(RecyclerView recyclerView, int i) {
        idle();
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out here.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        // Only rows that fit on the 1920 px height get a holder; for a row further down this
        // returns null and the call fails.
        return recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    public static CharSequence text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }

    public static AutoBean workflow(String id, String name, int sortNum, String time) {
        return new AutoBean(null, id, name, ExecuteEnum.click, new ExecuteDetailBean(), new ArrayList<ActionBean>(),
                1, true, 0, 0, "", sortNum, time);
    }

    /** Records the run requests the screens post. */
    public static class Runs {
        /**
         * A copy-on-write list, so events delivered on another thread can be added while of()
         * iterates.
         */
        private final List<DoAutoBean> list = new CopyOnWriteArrayList<>();

        public Runs() {
            // Stays on the default bus until stop() is called, and until then it records every
            // later run request too.
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(DoAutoBean doAutoBean) {
            list.add(doAutoBean);
        }

        public List<DoAutoBean> of(int type) {
            // A new list each call; it is empty when no request of that type was posted.
            List<DoAutoBean> found = new ArrayList<>();
            for (DoAutoBean doAutoBean : list) {
                if (doAutoBean.getType() == type) {
                    found.add(doAutoBean);
                }
            }
            return found;
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }
    }
}

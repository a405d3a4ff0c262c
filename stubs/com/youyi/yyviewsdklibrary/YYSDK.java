// Stand-in for the maker's library com.youyi.yyviewsdklibrary (YYSDK): keeps the app context,
// shows Toasts and a PopupMenu of items at an anchor view. jumpShareList / jumpShareSDK open the
// maker's own server pages, which aren't available here: they only show a Toast saying so.
package com.youyi.yyviewsdklibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private static Context mContext;

    public enum YToastEnum {
        success, warning, err, info
    }

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    // Shows the text as a Toast; from a worker thread it is posted to the main looper.
    public static void toast(YToastEnum type, final String msg) {
        if (mContext == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    // icons: the callers pass null; only the texts are listed.
    public void showPopup(Context context, String[] items, int[] icons, View anchor, final OnSelectListener listener) {
        keep(context);
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.length; i++) {
            popupMenu.getMenu().add(0, i, i, items[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onSelect(item.getItemId(), item.getTitle().toString());
                return true;
            }
        });
        popupMenu.show();
    }

    public void jumpShareList(Context context) {
        keep(context);
        toast(YToastEnum.info, "分享列表需要开发者的服务器，此版本不可用");
    }

    public void jumpShareSDK(Context context) {
        keep(context);
        toast(YToastEnum.info, "分享功能需要开发者的服务器，此版本不可用");
    }

    // The first context handed in is kept when init was never called.
    private static void keep(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }
}

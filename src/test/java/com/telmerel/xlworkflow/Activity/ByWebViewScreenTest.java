/*
 * Opens ByWebViewActivity with a title and URL in its intent and opens the title bar's popup menu.
 * It then fires the menu's second item and checks that the clipboard holds exactly that URL.
 */
package com.telmerel.xlworkflow.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen and its menu. */
@RunWith(RobolectricTestRunner.class)
public class ByWebViewScreenTest {

    @Test
    public void copyLinkPutsThePageUrlOnTheClipboard() {
        String url = "https://www.example.com/help.html";
        Intent intent = new Intent().putExtra("title", "帮助").putExtra("url", url);
        ByWebViewActivity page = Robolectric.buildActivity(ByWebViewActivity.class, intent).setup().get();
        ViewGroup titleBar = page.findViewById(R.id.id_yideng168_title_bar);
        // Child 2 of the title bar opens the popup menu. Item index 1 below is the menu's second
        // entry.
        titleBar.getChildAt(2).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        // Called before the clipboard is read, so that the menu action's posted work has run.
        Screens.idle();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

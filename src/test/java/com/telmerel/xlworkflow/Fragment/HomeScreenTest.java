/*
 * Drives the home list that MainActivity shows. setUp resets Screens, builds MainActivity and
 * keeps its RecyclerView. Rows are added straight to the table and then Screens.idle is called,
 * and names() reads every adapter row's shown name in order. The tests cover the empty state,
 * search with a highlight span, the sort menu and a later drag, and a fragment built by
 * Fragment.instantiate. They also cover the row menu's run, edit, copy and delete. tearDown clears
 * ADSDK.mIsGDT.
 */
package com.telmerel.xlworkflow.Fragment;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupMenu;

import com.telmerel.xlworkflow.AD.ADSDK;
import com.telmerel.xlworkflow.Activity.AddTasdkActivity;
import com.telmerel.xlworkflow.Activity.MainActivity;
import com.telmerel.xlworkflow.Auto.AutoUtils;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.R;
import com.telmerel.xlworkflow.Util.Constants;
import com.telmerel.xlworkflow.Screens;
import com.youyi.yyviewsdklibrary.View.MySearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The home list as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        list = main.findViewById(R.id.recyclerView);
    }

    @After
    public void tearDown() {
        ADSDK.mIsGDT = false;
    }

    private void add(String id, String name, int sortNum, String time) {
        // Adds straight to the table, then idles so the list shows the new row before names()
        // reads it.
        AutoBeanSqlUtil.getInstance().add(Screens.workflow(id, name, sortNum, time));
        Screens.idle();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads each row's id_name text in adapter order; every ordering check compares this list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(Screens.text(Screens.row(list, i), R.id.id_name).toString());
        }
        return names;
    }

    @Test
    public void startsOnTheEmptyListThenListsSavedWorkflows() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty_layout).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        main.findViewById(R.id.id_add_bt).performClick();
        assertEquals(AddTasdkActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        add("a1", "早安", 0, "2024-01-01 08:00:00");
        assertEquals(View.GONE, main.findViewById(R.id.id_empty_layout).getVisibility());
        assertEquals(Arrays.asList("早安"), names());
    }

    @Test
    public void searchFiltersAndHighlightsTheMatch() {
        add("a1", "早安闹钟", 1, "2024-01-01 08:00:00");
        add("a2", "晚安", 0, "2024-01-01 09:00:00");
        MySearchView search = main.findViewById(R.id.id_my_search_view);
        // The query is a substring of the first name only, so one row stays, and a single colour
        // span covers exactly the matched two characters.
        search.setText("安闹");
        assertEquals(Arrays.asList("早安闹钟"), names());
        Spanned name = (Spanned) Screens.text(Screens.row(list, 0), R.id.id_name);
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("安闹", name.subSequence(name.getSpanStart(spans[0]), name.getSpanEnd(spans[0])).toString());

        search.setText("");
        assertEquals(Arrays.asList("早安闹钟", "晚安"), names());
        // Once the query is cleared, the name is plain text rather than a Spanned, so no highlight
        // is left behind.
        assertFalse(Screens.text(Screens.row(list, 0), R.id.id_name) instanceof Spanned);
    }

    @Test
    public void sortMenuReordersAndALaterDragKeepsItsOrder() {
        add("x", "Alpha", 3, "2024-01-02 00:00:00");
        add("y", "Bravo", 1, "2024-01-03 00:00:00");
        add("z", "Charlie", 2, "2024-01-01 00:00:00");
        // With sort numbers Alpha 3, Charlie 2 and Bravo 1, the starting order runs from the
        // highest sortNum to the lowest.
        assertEquals(Arrays.asList("Alpha", "Charlie", "Bravo"), names());
        // Menu ids 0 to 3 give, for these times: oldest first (Charlie 01-01, Alpha 01-02, Bravo
        // 01-03), newest first, names A to Z, then names Z to A.
        String[][] orders = {{"Charlie", "Alpha", "Bravo"}, {"Bravo", "Alpha", "Charlie"},
                {"Alpha", "Bravo", "Charlie"}, {"Charlie", "Bravo", "Alpha"}};
        for (int i = 0; i < orders.length; i++) {
            main.findViewById(R.id.top_sort).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // The loop relies on the menu items carrying ids 0 to 3 in this order.
            popup.getMenu().performIdentifierAction(i, 0);
            Screens.idle();
            assertEquals(Arrays.asList(orders[i]), names());
        }
        // A long-press drag of the first item onto the second, then the list read again.
        ((HomeFragment.AutoAdapter) list.getAdapter()).sortData(0, 1);
        // Pausing and resuming makes the list read the table again, so the drag's order must have
        // been stored, not just shown. Charlie, Bravo, Alpha with the first two swapped gives
        // Bravo, Charlie, Alpha.
        controller.pause().resume();
        assertEquals(Arrays.asList("Bravo", "Charlie", "Alpha"), names());
    }

    @Test
    public void listTheFrameworkRecreatesShowsItsRows() {
        add("a1", "早安", 0, "2024-01-01 08:00:00");
        // A fragment made by Fragment.instantiate gets no setup from MainActivity, as after the
        // framework recreates it. Its list must still fill from the table.
        Fragment home = Fragment.instantiate(main, HomeFragment.class.getName());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.id_fragment, home).commitNow();
        list = home.getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("早安"), names());
    }

    @Test
    public void itemMenuExecutesEditsCopiesAndDeletesAfterConfirm() {
        add("a1", "早安", 0, "2024-01-01 08:00:00");
        Screens.Runs runs = new Screens.Runs();
        // A tap first asks for confirmation, and the sure button runs the workflow. Menu item 0
        // below is the second way to run it.
        Screens.row(list, 0).performClick();
        Screens.dialog().findViewById(R.id.id_sure).performClick();
        Screens.row(list, 0).performLongClick();
        Screens.menu(0);
        runs.stop();
        // Both ask MyApp to run the workflow; the run itself then reports its end.
        assertEquals(2, runs.of(Constants.DOAUTO_TYPE_START).size());
        assertEquals("a1", runs.of(Constants.DOAUTO_TYPE_START).get(1).getAutoBean().getAutoID());

        Screens.row(list, 0).performLongClick();
        Screens.menu(1);
        assertEquals(AddTasdkActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The edit item leaves the title and the workflow name in AutoUtils' static fields as it
        // starts AddTasdkActivity.
        assertEquals("编辑指令", AutoUtils.mTitle);
        assertEquals("早安", AutoUtils.mAutoName);

        Screens.row(list, 0).performLongClick();
        Screens.menu(2);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copy shows at once with the same name, giving two rows.
        assertEquals(Arrays.asList("早安", "早安"), names());

        Screens.row(list, 0).performLongClick();
        Screens.menu(3);
        Dialog confirm = Screens.dialog();
        assertEquals("您确定要删除该指令吗？", Screens.text(confirm.getWindow().getDecorView(), R.id.id_message).toString());
        // Cancel closes the dialog without deleting, so both rows stay.
        confirm.findViewById(R.id.id_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(2, AutoBeanSqlUtil.getInstance().searchAll().size());
        Screens.row(list, 0).performLongClick();
        Screens.menu(3);
        // Confirming removes one row from the table and the list; with one row left, the empty
        // layout stays hidden.
        Screens.dialog().findViewById(R.id.id_sure).performClick();
        Screens.idle();
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(Arrays.asList("早安"), names());
        assertEquals(View.GONE, main.findViewById(R.id.id_empty_layout).getVisibility());
    }
}

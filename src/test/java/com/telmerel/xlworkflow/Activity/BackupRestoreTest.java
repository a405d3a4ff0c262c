/*
 * Drives TimeSettingActivity's backup and restore rows under Robolectric against the workflow
 * table. setUp grants the storage permissions, initialises the app and the table singleton and
 * creates the external storage directory before building the activity, so the activity starts with
 * storage ready. Each test compares the table's JSON before and after. One test writes a backup
 * through the save row's dialog and restores it into an emptied table. The other restores a file
 * that is not a backup and expects the table unchanged.
 */
package com.telmerel.xlworkflow.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.Gson;
import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.Bean.SQL.WorkflowStoreTest;
import com.telmerel.xlworkflow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Backup to a .zta file and restore from one, through TimeSettingActivity's rows and the file picker. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    private AutoBeanSqlUtil sql;
    private TimeSettingActivity activity;
    private File storage;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyApp.getInstance().init();
        sql = AutoBeanSqlUtil.getInstance();
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        activity = Robolectric.buildActivity(TimeSettingActivity.class).setup().get();
    }

    /**
     * Serialises every stored workflow to one JSON string, so two snapshots compare field by field
     * and in table order.
     */
    private String stored() {
        return new Gson().toJson(sql.searchAll());
    }

    /** Picks the first .zta file and waits for TimeSettingActivity's restore thread. */
    private void restore() throws InterruptedException {
        activity.findViewById(R.id.id_backfile_layout).performClick();
        // Item 0 is the first .zta file the picker lists; each test leaves one such file in
        // storage.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // Restore runs on a thread whose class is nested in TimeSettingActivity (a name such as
        // TimeSettingActivity$1). Each such thread is joined for up to 10 s, and then the main
        // looper is idled to apply what the thread posted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(TimeSettingActivity.class.getName())) {
                thread.join(10000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backupThenRestoreBringsBackTheSameWorkflows() throws Exception {
        sql.add(WorkflowStoreTest.workflow("b1", "早安", 0));
        sql.add(WorkflowStoreTest.workflow("b2", "晚安", 1));
        String saved = stored();

        activity.findViewById(R.id.id_savefile_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the save dialog's main-thread work finish before the directory is listed.
        shadowOf(Looper.getMainLooper()).idle();
        File[] backups = storage.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".zta");
            }
        });
        // Exactly one .zta file shows that the save wrote a single backup into the storage root,
        // named with the expected prefix.
        assertEquals(1, backups.length);
        assertTrue(backups[0].getName().startsWith("掌上工作流备份文件"));

        // Emptying the table first means only the restore can make the two snapshots match again.
        sql.delAll();
        assertEquals(0, sql.searchAll().size());
        restore();
        assertEquals(saved, stored());
    }

    @Test
    public void fileThatIsNotABackupChangesNothing() throws Exception {
        sql.add(WorkflowStoreTest.workflow("k1", "保留", 0));
        String saved = stored();
        // Plain text in a .zta file makes the picker offer it, while restoring it must fail.
        try (FileOutputStream out = new FileOutputStream(new File(storage, "笔记.zta"))) {
            out.write("这不是备份".getBytes("UTF-8"));
        }
        restore();
        // The failure toast plus the unchanged snapshot show that a failed restore leaves the
        // existing row as it was.
        assertEquals("数据恢复失败", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, stored());
    }
}

// Stand-in for the maker's library com.youyi.yyfilepickerlibrary (YYPickSDK): AlertDialog lists of
// the real folders (choseFolder: open one to go into it, "选择此文件夹" picks the one shown) or of the
// real files with the given extension (choseFile) under the external storage directory.
package com.youyi.yyfilepickerlibrary.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YYPickSDK {
    private static final int MAX_DEPTH = 4;
    private final Activity mActivity;

    public interface OnFolderListener {
        void result(boolean isSuccess, String fail, String folderPath);
    }

    public interface OnPickListener {
        void result(boolean isSuccess, String fail, List<String> list);
    }

    private YYPickSDK(Activity activity) {
        mActivity = activity;
    }

    public static YYPickSDK getInstance(Activity activity) {
        return new YYPickSDK(activity);
    }

    public void choseFolder(OnFolderListener listener) {
        showFolder(Environment.getExternalStorageDirectory(), listener);
    }

    private void showFolder(final File dir, final OnFolderListener listener) {
        final List<File> folders = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.isHidden()) {
                    folders.add(file);
                }
            }
        }
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(dir.getAbsolutePath())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showFolder(folders.get(which), listener);
                    }
                })
                .setPositiveButton("选择此文件夹", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true, "", dir.getAbsolutePath());
                    }
                })
                .setNegativeButton("取消", null);
        if (!dir.equals(Environment.getExternalStorageDirectory()) && dir.getParentFile() != null) {
            builder.setNeutralButton("上一级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showFolder(dir.getParentFile(), listener);
                }
            });
        }
        builder.show();
    }

    // The callers ask for one file (max 1): a tap on a listed file hands back that path. The meaning
    // of the boolean argument isn't visible from the caller; it is not used here.
    public void choseFile(String ext, int max, boolean flag, final OnPickListener listener) {
        final List<String> paths = new ArrayList<>();
        find(Environment.getExternalStorageDirectory(), "." + ext.toLowerCase(), 0, paths);
        if (paths.isEmpty()) {
            listener.result(false, "没有找到文件", null);
            return;
        }
        String[] names = new String[paths.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(paths.get(i)).getName();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("选择文件")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<String> chosen = new ArrayList<>();
                        chosen.add(paths.get(which));
                        listener.result(true, "", chosen);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void find(File dir, String suffix, int depth, List<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH && !file.isHidden()) {
                    find(file, suffix, depth + 1, paths);
                }
            } else if (file.getName().toLowerCase().endsWith(suffix)) {
                paths.add(file.getAbsolutePath());
            }
        }
    }
}

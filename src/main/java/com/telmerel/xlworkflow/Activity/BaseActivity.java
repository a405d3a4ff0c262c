package com.telmerel.xlworkflow.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telmerel.xlworkflow.AD.MyApp;

/**
 * Every screen registers itself with MyApp while it lives, so MyApp.exit() can finish them all.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so a subclass is in the list before its own setup runs.
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed on destroy so the list drops screens that are already gone before MyApp.exit
        // walks it.
        MyApp.getInstance().removeActivity(this);
    }
}

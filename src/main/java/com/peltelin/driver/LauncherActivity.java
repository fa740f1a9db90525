package com.peltelin.driver;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.util.NotificationPermissionManager;

/** The launcher screen that hosts the app's screens. */
public class LauncherActivity extends FragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        NotificationPermissionManager.requestNotificationPermission();
    }
}

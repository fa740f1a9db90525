package com.peltelin.driver;

import androidx.fragment.app.FragmentActivity;

/** The launcher screen that hosts the app's screens. */
public class LauncherActivity extends FragmentActivity {
}

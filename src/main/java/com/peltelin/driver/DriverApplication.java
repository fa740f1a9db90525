package com.peltelin.driver;

import android.app.Application;

import com.didi.sdk.tools.utils.ktx.AppContextKt;

/** The app's start: runs the start-up work that the code in the build implies. */
public class DriverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextKt.initAppContext(this);
    }
}

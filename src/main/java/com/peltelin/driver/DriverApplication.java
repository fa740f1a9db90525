package com.peltelin.driver;

import android.app.Application;

import com.didi.sdk.business.api.ActivityRouter;
import com.didi.sdk.business.api.ContextProvider;
import com.didi.sdk.tools.utils.ktx.AppContext;
import com.peltelin.driver.app.third.log.LogInitHelper;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.peltelin.driver.app.third.net.NetInitHelper;
import com.peltelin.driver.util.MemoryDetectManager;

import mivatro.SdkInitializer;
import storage.KVStorageFactory;

/** The app's start: runs the start-up work that the code in the build implies. */
public class DriverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.INSTANCE.initAppContext(this);
        ContextProvider.getInstance().init(this);
        ActivityRouter.getInstance().init(this, LauncherActivity.class, LauncherActivity.class);
        KVStorageFactory.init(KVStorageFactory.defaultConfig());
        LogInitHelper.init(this);
        MapInitHelper.init(this);
        NetInitHelper.init(this);
        SdkInitializer.init(this);
        MemoryDetectManager.start();
    }
}

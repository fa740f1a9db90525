package com.peltelin.driver;

import android.app.Application;

import com.didi.sdk.business.api.ActivityRouter;
import com.didi.sdk.business.api.ContextProvider;
import com.didi.sdk.tools.utils.ktx.AppContext;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.apollo.sdk.log.ILogDelegate;
import com.peltelin.driver.app.third.log.LogInitHelper;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.peltelin.driver.app.third.net.NetInitHelper;
import com.peltelin.driver.util.MemoryDetectManager;

import app.router.RouterHost;
import ip.ApolloLogReporter;
import mivatro.SdkInitializer;
import ox.UltronInitHelper;
import safety.SafetyInitHelper;
import storage.KVStorageFactory;
import tracking.Initializer;

/** The app's start: runs the start-up work that the code in the build implies. */
public class DriverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.INSTANCE.initAppContext(this);
        ContextProvider.getInstance().init(this);
        ActivityRouter.getInstance().init(LauncherActivity.class, LauncherActivity.class);
        KVStorageFactory.init(KVStorageFactory.defaultConfig());
        LogInitHelper.init(this);
        Initializer.init(this);
        Apollo.setLogDelegate(new ILogDelegate() {
            @Override
            public void saveLog(ApolloLog log) {
                ApolloLogReporter.reportLog(log);
            }

            @Override
            public void saveErrorLog(ApolloErrorLog log) {
                ApolloLogReporter.reportErrorLog(log);
            }
        });
        MapInitHelper.init(this);
        NetInitHelper.init(this);
        SdkInitializer.init(this);
        RouterHost.init(this);
        UltronInitHelper.init(this);
        SafetyInitHelper.init(this);
        MemoryDetectManager.start();
    }
}

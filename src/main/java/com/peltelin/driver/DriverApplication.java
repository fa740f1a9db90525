/*
 * Runs once per process at start and sets up the app's libraries in a fixed order. The context
 * holders come first because later code, such as ServingModule and the recorder's toasts, reads
 * the app context from them. Services are registered in ServiceRegistry before the code that looks
 * them up runs: the location plug-in before DeviceLocation.update, and the push center and its
 * listeners before the push center attaches. The static push receivers and the transfer service
 * are single instances kept for the life of the process.
 */
package com.peltelin.driver;

import android.app.Application;

import com.didi.sdk.business.api.ActivityRouter;
import com.didi.sdk.business.api.ContextProvider;
import com.didi.sdk.business.api.EventTracker;
import com.didi.sdk.business.core.msg.api.config.MsgTracker;
import com.didi.sdk.foundation.pay.BusinessPayPushReceiver;
import com.didi.sdk.foundation.push.didi.DiPushCenter;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didi.sdk.tools.utils.ktx.AppContext;
import com.didi.flp.v3.VDRLocationPlugin;
import com.didi.onehybrid.FusionEngine;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.apollo.sdk.log.ILogDelegate;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.kf.universal.base.hybrid.PayHybridModule;
import com.peltelin.driver.app.third.log.LogInitHelper;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.peltelin.driver.app.third.net.NetInitHelper;
import com.peltelin.driver.order_serving.push.CommonDialogDmcMsgReceiver;
import com.peltelin.driver.order_serving.push.ServingNoLocationDmcMsgReceiver;
import com.peltelin.driver.util.MemoryDetectManager;

import app.router.RouterHost;
import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.tts.engine.TtsPlayer;
import com.didi.speech.res.SyriViaManager;
import com.peltelin.driver.app.third.audiorecorder.AudioRecordBizManagersImpl;
import com.peltelin.driver.order_serving.serving.ServingModule;
import com.peltelin.driver.other.recoverreport.RecoverReportManager;
import sg.ServingApi;
import glide.provider.BaseProvider;
import glide.provider.GlideProvider;
import ip.ApolloLogReporter;
import loc.transfer.TransferServiceImpl;
import loc.transfer.api.TransferService;
import mivatro.SdkInitializer;
import p80.MarketingMsgPushListener;
import qg.MsgReceiver;
import qg.PushService;
import service.ServiceRegistry;
import ox.UltronInitHelper;
import safety.SafetyInitHelper;
import storage.KVStorageFactory;
import tracking.Initializer;
import ug.SimpleUpgradeConfigAdapter;
import ug.UpgradeSdk;

/** The app's start: runs the start-up work that the code in the build implies. */
public class DriverApplication extends Application {
    /** The push handlers that the push SDK's loader registered: one of each for the app. */
    private static final BusinessPayPushReceiver PAY_RECEIVER = new BusinessPayPushReceiver();
    private static final MarketingMsgPushListener MARKETING_RECEIVER = new MarketingMsgPushListener();
    private static final CommonDialogDmcMsgReceiver DIALOG_RECEIVER = new CommonDialogDmcMsgReceiver();
    private static final ServingNoLocationDmcMsgReceiver NO_LOCATION_RECEIVER = new ServingNoLocationDmcMsgReceiver();
    /** The location data transfer service that the location SDK's loader registered. */
    private static final TransferServiceImpl TRANSFER_SERVICE = new TransferServiceImpl();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.INSTANCE.initAppContext(this);
        ContextProvider.getInstance().init(this);
        // Both arguments are the launcher screen; ServingModule.launch reads this launcher class
        // back when it opens a scene.
        ActivityRouter.getInstance().init(LauncherActivity.class, LauncherActivity.class);
        KVStorageFactory.init(KVStorageFactory.defaultConfig());
        LogInitHelper.init(this);
        Initializer.init(this);
        // Both kinds of Apollo log are handed to ApolloLogReporter.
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
        ServiceRegistry.register(BaseProvider.class, new GlideProvider());
        UpgradeSdk.init(new SimpleUpgradeConfigAdapter());
        // Must come before DeviceLocation.update, whose plug-in lookup starts and stops this
        // instance.
        ServiceRegistry.register(DLocationPlugin.class, VDRLocationPlugin.Companion.getInstance());
        ServiceRegistry.register(TransferService.class, TRANSFER_SERVICE);
        // Starts location now if the permission is already held; LauncherActivity calls update
        // again on every resume.
        DeviceLocation.update(this);
        // The push center and every push listener are in the registry before attach runs.
        ServiceRegistry.register(PushService.class, DiPushCenter.INSTANCE);
        ServiceRegistry.register(DiPushListener.class, PAY_RECEIVER);
        ServiceRegistry.register(DiPushListener.class, MARKETING_RECEIVER);
        ServiceRegistry.register(MsgReceiver.class, DIALOG_RECEIVER);
        ServiceRegistry.register(MsgReceiver.class, NO_LOCATION_RECEIVER);
        // One ServingModule per process; it keeps its own session listener and last route.
        ServiceRegistry.register(ServingApi.class, new ServingModule());
        DiPushCenter.INSTANCE.attach(this);
        // Exposes the pay module to hybrid pages under its module name.
        FusionEngine.export(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule.class);
        // Events from the message module are forwarded to the app's event tracker with their name
        // and params.
        MsgTracker.INSTANCE.setTrackDelegate((name, params) -> EventTracker.getInstance().trackEvent(name, params));
        RecoverReportManager.INSTANCE.reportRecoverInfo();
        // The recorder's app-side managers are built here, once; their constructor also subscribes
        // to sign-in changes.
        AudioRecordService.getInstance().init(new AudioRecordServiceConfig(this)
                .setDebuggable(AppInfo.getInstance().isDebuggable())
                .setBizManagers(new AudioRecordBizManagersImpl()));
        TtsPlayer.INSTANCE.init(this);
        SyriViaManager.Companion.getInstance().init(this);
    }
}

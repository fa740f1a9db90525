/*
 * Tracks whether the device can reach the internet and reports offline results together with the
 * latest business state. refreshNetworkStatus is gated by a remote flag, test mode and a minimum
 * interval, and runs the check on a background dispatcher. A validated active network counts as
 * online; otherwise an HTTP probe decides. The result is stored in networkOnline, and an offline
 * result is reported through OmegaUtils with the bizState and bizDesc that onBizStateChanged
 * recorded after register added this object as a BizManager listener.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.SystemServiceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener{

    /**
     * Starts true, so the network counts as online until the first background check finishes.
     */
    public boolean networkOnline = true;

    /**
     * Wall-clock start time of the last completed check; 0 means none has run, which lets the
     * first refresh pass the interval test.
     */
    public long lastCheckTime = 0;

    public BizState bizState = null;

    public String bizDesc = "";

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static DNetWorkUtils instance = new DNetWorkUtils();

        private SingletonHolder() {
        }
    }

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Counts as connected only when the active network has both the INTERNET capability and system
     * validation; a missing ConnectivityManager, network or capability set gives false.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) SystemServiceUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Blocking, because the fallback probe makes a network request, so it must run off the main
     * thread.
     */
    @WorkerThread
    public boolean isNetworkOnline(Context context) {
        // 已验证的网络连接视为在线
        if (isNetworkConnected(context)) {
            return true;
        } else {
            // 否则通过访问外网判断
            return isNetworkReachable();
        }
    }

    public void refreshNetworkStatus(Context context) {

        com.didi.flp.utils.ApolloProxy.NetworkCheckParams networkParams = com.didi.flp.utils.ApolloProxy.getInstance().getNetworkCheckParams();
        if (!networkParams.enabled || Config.isTestMode()) {
            return;
        }

        long now = System.currentTimeMillis();
        // With intervalMs 60000, a call 30 s after the last completed check returns here and one
        // 61 s after runs. lastCheckTime is written only when a check finishes, so calls made
        // while a check is still running also pass.
        if (lastCheckTime != 0 && now - lastCheckTime < networkParams.intervalMs) {
            return;
        }
        DefaultThreadDispatcherKt.getDispatcher().execute(new Runnable() {
            @Override
            public void run() {

                // The check uses the cached application context, while the report below uses the
                // context passed to refreshNetworkStatus.
                networkOnline = isNetworkOnline(DAppContextCache.instance.getContext());
                com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper.INSTANCE.info("sIsNetworkOnline:" + networkOnline);

                // Stores the time captured before dispatch, not the completion time.
                lastCheckTime = now;

                if (!networkOnline) {
                    OmegaUtils.reportNetworkStatus(false, bizDesc, bizState == null ? "" : bizState.name(), context);
                }
            }
        });
    }

    public void register() {
        if (!com.didi.flp.utils.ApolloProxy.getInstance().getNetworkCheckParams().enabled) {
            return;
        }
        BizManager.getInstance().addListener(this);
    }

    /**
     * Only stores the values; they are read when an offline result is reported.
     */
    @Override
    public void onBizStateChanged(BizState state, String lowLevelState, String amount) {
        bizState = state;
        bizDesc = amount;
    }

    public void unregister() {
        if (!com.didi.flp.utils.ApolloProxy.getInstance().getNetworkCheckParams().enabled) {
            return;
        }
        BizManager.getInstance().removeListener(this);
    }

    /**
     * Builds a new client on each call with a 10-second connect timeout and requests the
     * configured probe URL. A 2xx response means reachable, and an IOException such as a timeout
     * means unreachable.
     */
    @WorkerThread
    public boolean isNetworkReachable() {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request2 = new Request.Builder()
                .url(Config.getNetworkProbeUrl())
                .build();
        try {
            Response response = client.newCall(request2).execute();
            // The body is closed to release the connection; only the status code is used.
            response.body().close();
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }

    }



}

/*
 * Holds what the recording service needs from the app: a fixed application context, a debug flag
 * and the biz managers, set through chaining setters. Its nested interfaces are the app-side
 * contracts the recorder calls for online and order state, sign-in, dialogs, toasts and speech,
 * each with the listener types the dispatcher fans events to.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProvider;

/** How the in-trip recording service is set up: the app's context, its page and its biz managers. */
public class AudioRecordServiceConfig {
    private final Context appContext;
    private boolean debuggable;
    /**
     * Null until setBizManagers is called; readers reach it through serviceConfig?.bizManagers and
     * must allow for null.
     */
    private AudioRecordBizManagers bizManagers;

    public AudioRecordServiceConfig(Context appContext) {
        this.appContext = appContext;
    }

    public Context getAppContext() {
        return appContext;
    }

    /** The page the permission checker asks on: the app's top page. */
    public FragmentActivity getActivity() {
        // Ignores appContext and asks the context provider for its top page at each call, so the
        // page can differ between calls.
        return ContextProvider.getInstance().getTopActivity();
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * Returns this so setup can chain, as in new
     * AudioRecordServiceConfig(ctx).setDebuggable(true).setBizManagers(m).
     */
    public AudioRecordServiceConfig setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public AudioRecordBizManagers getBizManagers() {
        return bizManagers;
    }

    public AudioRecordServiceConfig setBizManagers(AudioRecordBizManagers bizManagers) {
        this.bizManagers = bizManagers;
        return this;
    }

    /** What the recorder asks of the app: online state, orders, sign-in, dialogs and speech. */
    public interface AudioRecordBizManagers {
        BizOnlineStateManager getBizOnlineStateManager();

        BizOrderServingManager getBizOrderServingManager();

        BizPassportManager getBizPassportManager();

        BizViewService getBizViewService();

        TtsService getTtsService();

        interface BizOnlineStateManager {
            boolean isOnline();

            /** Whether a recording of this online session is kept. */
            boolean hasCache();

            /**
             * Called through the online delegate; when no manager is set, the call is skipped.
             */
            void resetListeningState();

            interface OnlineStateChangedListener {
                void onOnlineStateChanged(boolean isOnline, boolean triggeredBySetOnline);
            }
        }

        interface BizOrderServingManager {
            boolean isServing();

            BizOrder currentOrder();

            interface BizOrder {
                boolean isFinished();

                boolean canRecord();
            }

            interface OrderOrStateChangedListener {
                void onOrderOrStateChanged(BizOrder order);
            }

            interface TravelServingStateChangedListener {
                void onTravelServingStateChanged(boolean isServing);
            }
        }

        interface BizPassportManager {
            boolean isLogin();

            interface LoginStateChangedListener {
                void onLoginStateChanged(boolean isLogin);
            }
        }

        interface BizViewService {
            /**
             * Each button gets its own text and Runnable; the returned BizDialog lets the caller
             * close the dialog with dismiss.
             */
            BizDialog createMicPermissionDialog(FragmentActivity activity, String title, String content,
                                                String positiveText, Runnable positiveCallback,
                                                String negativeText, Runnable negativeCallback);

            /**
             * A card like this is shown by the permission fragment before the system prompt and
             * dismissed when the answer arrives.
             */
            BizPermissionFloatCardView createPermissionFloatCard(Context context);

            void showToast(String msg);

            interface BizDialog {
                void dismiss();
            }

            /** The card that explains the permission while the system asks for it. */
            interface BizPermissionFloatCardView {
                void show();

                void dismiss();
            }
        }

        interface TtsService {
            interface TtsListener {
                void onTtsStart(String text);

                void onTtsFinish(String text);
            }
        }
    }
}

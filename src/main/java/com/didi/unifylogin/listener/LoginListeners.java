/*
 * Gathers the sign-in SDK's callback types as interfaces nested in one container, referred to as
 * LoginListeners.LoginListener, LoginListeners.TokenListener and so on. Nested interfaces in a
 * Java interface are implicitly public and static. None of them declares a method here, so each
 * works only as a type: any class can implement one and be passed where that type is expected.
 */
package com.didi.unifylogin.listener;

/** The sign-in SDK's callbacks that the app registers with {@link ListenerManager}. */
public interface LoginListeners {
    interface BizLoginListener {
    }

    interface CancelAccFinishListener {
    }

    interface CustomStateFragment {
    }

    interface ExtraInfoListener {
    }

    interface FaceListener {
    }

    interface GetParamsListener {
    }

    interface GlobalizationListener {
    }

    interface GuidePermissionsDelegate {
    }

    interface LoadingViewListener {
    }

    interface LocationListener {
    }

    interface LoginBaseActivityDelegate {
    }

    interface LoginInterceptor {
    }

    interface LoginJumpListener {
    }

    interface LoginListener {
    }

    interface LoginOutListener {
    }

    interface ModifyEmailListener {
    }

    interface ModifyPasswordListener {
    }

    interface MultiFactorListener {
    }

    interface PrivacyListener {
    }

    interface SetCellListener {
    }

    interface TokenListener {
    }

    interface VerifyCodeListener {
    }

    interface WebViewListener {
    }

    interface WhatsAppListener {
    }
}

/*
 * Holds process-wide static state for third-party login: a list of login providers, one one-key
 * login, and optional log and track listeners. Providers are added with addThirdPartyLogin, looked
 * up by name through findLogin, and can be pruned with removeDisabledLogins. log and track send
 * messages and events to whichever listeners are set, and do nothing when none is. Nothing here is
 * synchronized.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ThirdPartyLoginManager {

    public static List<AbsThirdPartyLoginBase> loginList;

    public static ThirdPartyLoginTrackListener trackListener;

    public static ThirdPartyLoginLogListener logListener;

    public static AbsOneKeyLogin oneKeyLogin;

    public static void addThirdPartyLogin(AbsThirdPartyLoginBase thirdPartyLogin) {
        if (thirdPartyLogin == null) {
            log("addThirdPartyLogin is null ");
            return;
        }

        // The list is created on the first add, so getLoginList returns null until then;
        // duplicates are not checked and can be added twice.
        if (loginList == null) {
            loginList = new ArrayList<>();
        }
        log("addThirdPartyLogin :" + thirdPartyLogin.getLoginName());
        loginList.add(thirdPartyLogin);
    }

    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    public static void setOneKeyLogin(AbsOneKeyLogin oneKeyLogin) {
        ThirdPartyLoginManager.oneKeyLogin = oneKeyLogin;
    }

    @Deprecated
    public static void legacyRegister(AbsThirdPartyLoginBase loginBase, String loginName) {
    }

    public static void removeLogin(AbsThirdPartyLoginBase loginBase) {
        if (loginList == null) {
            return;
        }
        loginList.remove(loginBase);
    }

    public static void removeDisabledLogins() {
        if (loginList == null || loginList.size() <= 0) {
            return;
        }
        // Builds a new list instead of removing in place, so nothing changes while the list is
        // iterated; callers still holding the old list from getLoginList keep seeing the disabled
        // entries.
        List<AbsThirdPartyLoginBase> newLoginList = new ArrayList<AbsThirdPartyLoginBase>();
        for (AbsThirdPartyLoginBase login : getLoginList()) {
            if (login.isEnabled()) {
                newLoginList.add(login);
            }
        }
        loginList = newLoginList;
    }

    public static List<AbsThirdPartyLoginBase> getLoginList() {
        return loginList;
    }

    public static AbsThirdPartyLoginBase findLogin(String code) {
        if (TextUtils.isEmpty(code) || loginList == null) {
            return null;
        }

        // Returns the first enabled entry whose name matches exactly; a disabled match is skipped
        // in favour of a later enabled one with the same name.
        for (AbsThirdPartyLoginBase login : loginList) {
            if (code.equals(login.getLoginName()) && login.isEnabled()) {
                return login;
            }
        }
        return null;
    }

    public static boolean hasEnabledLogin() {
        if (loginList == null) {
            return false;
        }
        for (AbsThirdPartyLoginBase login : loginList) {
            if (login.isEnabled()) {
                return true;
            }
        }
        return false;
    }


    @Deprecated
    public static void reportError(String msg, AbsThirdPartyLoginBase loginBase) {
        if (trackListener != null && loginBase != null && !TextUtils.isEmpty(msg)) {
            trackListener.onTrackError(msg, loginBase);
        }
    }

    public static void setTrackListener(ThirdPartyLoginTrackListener listener) {
        trackListener = listener;
    }

    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    public static void setLogListener(ThirdPartyLoginLogListener listener) {
        // A null listener is ignored, so once the log listener is set, this setter cannot clear
        // it.
        if (listener != null) {
            logListener = listener;
        }
    }

    public static void log(String log) {
        if (logListener != null && !TextUtils.isEmpty(log)) {
            logListener.onLog(log);
        }
    }

    public static void track(final AbsThirdPartyLoginBase loginBase, final String eventName, final String eventValue, final Map<String, Object> params) {
        if (trackListener == null || loginBase == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        // Both callbacks run on a background thread, so listeners get them after track returns and
        // must handle threading themselves.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ThirdPartyLoginManager.getTrackListener().onTrack(loginBase, eventName, eventValue, params);
                ThirdPartyLoginManager.getTrackListener().onTrackParams(loginBase, eventName, params);
            }
        });
    }
}

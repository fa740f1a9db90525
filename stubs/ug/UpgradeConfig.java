// Stand-in for the maker's upgrade SDK: what the app tells it (who, where, which build).
package ug;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public interface UpgradeConfig {
    int getVersionCode();

    FragmentActivity getFragmentActivity();

    String getApiHost();

    String getNotifyTitle();

    String getNotifyTicker();

    String getNotifyText();

    String getChannel();

    int getBusinessId();

    String getCityId();

    Context getContext();

    String getLanguage();

    double getLatitude();

    double getLongitude();

    String getPhone();

    String getTicket();

    String getUserId();

    boolean isDebuggable();

    Activity getActivity();

    UpgradeStyle getStyle();
}

// Stand-in for the maker's POI SDK: who asks; the app answers with the id, phone and token of the driver.
package com.sdk.poibase;

public interface IGetUserInfoCallback {
    String getUid();

    String getPhoneNumber();

    String getToken();
}

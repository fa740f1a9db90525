/*
 * Stores the signed-in account in plain fields of one shared instance. setLoginInfo replaces all
 * four credentials at once. It then tells LoginStateApi's listeners, on the calling thread,
 * whether a token is now present.
 */
package com.didi.sdk.business.api;

/** The signed-in driver's account, set when the driver signs in. */
public class LoginInfoService {
    private static final LoginInfoService INSTANCE = new LoginInfoService();

    private String token;
    private String id;
    private String phone;
    private String ticket;
    private String businessId;

    public static LoginInfoService getInstance() {
        return INSTANCE;
    }

    public void setLoginInfo(String token, String id, String phone, String ticket) {
        this.token = token;
        this.id = id;
        this.phone = phone;
        this.ticket = ticket;
        // A null token reports signed out, and any other token reports signed in.
        LoginStateApi.notifyLoginStateChanged(token != null);
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    /** The business line the driver signed in for, or null before the driver signs in. */
    public String getBusinessId() {
        return businessId;
    }

    /**
     * setLoginInfo does not change this, so it keeps its value across a sign-out unless it is set
     * here.
     */
    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getTicket() {
        return ticket;
    }
}

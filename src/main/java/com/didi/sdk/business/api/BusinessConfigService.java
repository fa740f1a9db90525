/*
 * Holds five settings that setConfig replaces together; until it runs, bizType is 0 and the
 * strings are null.
 */
package com.didi.sdk.business.api;

/** The business line's settings that the map SDK is given. */
public class BusinessConfigService {
    private static final BusinessConfigService INSTANCE = new BusinessConfigService();

    private int bizType;
    private String accessKeyId;
    private String companyId;
    private String appMarketChannel;
    private String textCursorColor;

    public static BusinessConfigService getInstance() {
        return INSTANCE;
    }

    /**
     * Each call overwrites all five values, so a caller that changes one must pass the others
     * again.
     */
    public void setConfig(int bizType, String accessKeyId, String companyId, String appMarketChannel, String textCursorColor) {
        this.bizType = bizType;
        this.accessKeyId = accessKeyId;
        this.companyId = companyId;
        this.appMarketChannel = appMarketChannel;
        this.textCursorColor = textCursorColor;
    }

    public int getBizType() {
        return bizType;
    }

    /**
     * AppInfo.getAccessKeyId reads this value.
     */
    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getAppMarketChannel() {
        return appMarketChannel;
    }

    public String getTextCursorColor() {
        return textCursorColor;
    }
}

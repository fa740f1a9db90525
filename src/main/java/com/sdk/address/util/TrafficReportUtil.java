/*
 * Decides whether a traffic report is shown for an address or POI request, and validates an
 * AddressParam into a CheckResult code. Both visibility checks return false on every path,
 * whatever the flags hold.
 */
package com.sdk.address.util;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

import language.LanguageManager;
import validation.CheckResult;

public class TrafficReportUtil {
    /**
     * productid is converted with String.valueOf before the lookup, so a value of 362 matches
     * "362".
     */
    public static final List<String> excludedProductIds = Arrays.asList("362", "310", "272");

    public TrafficReportUtil() {
    }

    /**
     * addressParam must be non-null, since its fields are read without a check.
     */
    public static boolean shouldShowTrafficReport(AddressParam addressParam) {
        if (!addressParam.isDisplayTrafficReport) {
            return false;
        }
        if (addressParam.isGlobalRequest) {
            return false;
        }
        if (excludedProductIds.contains(String.valueOf(addressParam.productid))) {
            return false;
        }
        // the language check result is not used; the report stays off either way
        LanguageManager.getInstance().getLanguage().equals(AddressConstants.zhCn);
        return false;
    }

    public static boolean shouldShowTrafficReportForPoi(PoiSelectParam poiSelectParam) {
        if (!poiSelectParam.isDisplayTrafficReport) {
            return false;
        }
        if (poiSelectParam.isGlobalRequest) {
            return false;
        }
        if (excludedProductIds.contains(String.valueOf(poiSelectParam.productid))) {
            return false;
        }
        // the language check result is not used; the report stays off either way
        LanguageManager.getInstance().getLanguage().equals(AddressConstants.zhCn);
        return false;
    }

    /**
     * Checks run in order and the first failure wins: a null param gives 2, a missing current
     * address 5, a missing target 8, and otherwise 1; with both addresses null the result is 5.
     */
    public static CheckResult checkAddressParam(AddressParam addressParam) {
        if (addressParam == null) {
            return new CheckResult(2);
        }
        if (addressParam.currentAddress == null) {
            return new CheckResult(5);
        }
        if (addressParam.targetAddress == null) {
            return new CheckResult(8);
        }
        return new CheckResult(1);
    }
}

/*
 * Defines shared constant keys: names for two coordinate systems, the success error number, URL
 * parameter keys added to requests, and header names. Everything here is a compile-time constant,
 * so the classes that use these values read them and keep no state of their own.
 */
package com.didi.sdk.foundation.net;

public interface NetConstants
{
    String COORD_WGS84 = "wgs84";
    String COORD_SOSO = "soso";

    interface ErrorNo
    {
        /**
         * Zero is the only error number defined here; any other value counts as not success.
         */
        int SUCCESS = 0;
    }

    /**
     * common url paramters key
     */
    interface CommonParams
    {
        String TOKEN = "token";
        String DATATYPE = "datatype";
        String TERMINAL_ID = "terminal_id";
        String PRODUCT_ID = "product_id";
        String LNG = "lng";
        String LAT = "lat";
        /**
         * Several keys exist in two spellings (appversion and app_version, appid and app_id,
         * maptype and map_type). They are different strings, so the code that writes a parameter
         * and the code that reads it must use the same constant.
         */
        String APPVERSION = "appversion";
        String IMEI = "imei";
        String DEVICE_ID = "deviceid";
        String OS = "os";
        String DDFP = "ddfp";
        String CHANNEL = "channel";
        String CITY_ID = "city_id";
        String COUNTY_ID = "county_id";
        String LANG = "lang";
        String ORIGIN_ID = "origin_id";
        String APP_VERSION = "app_version";
        String ACCESS_KEY_ID = "access_key_id";
        String BIZ_TYPE = "biz_type";
        String ROLE = "role";
        String APP_ID = "app_id";
        String NETWORK_TYPE = "network_type";
        String MAP_TYPE = "map_type";
        String MODEL = "model";
        String COMPANY_ID = "company_id";
        String APP_NAME = "app_name";
        String APP_VERSION_CODE = "app_version_code";
        String APPID = "appid";
        String MAPTYPE = "maptype";
        String OS_VERSION = "os_version";
        String MOBILE_TYPE = "mobile_type";
        String OS_TYPE = "os_type";
        String APP_VERSION_CODE_NUM="appversioncode";
        String CASE_ID = "case_id";
        String LOCATION_COUNTRY = "location_country";
        String UTC_OFFSET = "utc_offset";
        String MAIN_APP_ID = "main_app_id";
        String TICKET="ticket";
        String PLATFORM_TYPE = "platform_type";
    }
    
    /**
     * These names are separate from CommonParams, and CITY_ID here ("Cityid") is a different
     * string from CommonParams.CITY_ID ("city_id").
     */
    interface HeaderParams
    {
        String HEADER_RID = "didi-header-rid";
        String HEADER_OMGID="didi-header-omgid";
        String MINSYS = "Minsys";
        String CITY_ID = "Cityid";
    }
}

/*
 * Converts points of interest between the RPC form, whose fields sit in a nested base info object,
 * and the flat common-address form. It also builds a home-and-company list from a recommendation
 * response. Both build methods run toCommonPoi on the home and company entries, label each one
 * found with a string resource, stamp the response's search id on it, and append home before
 * company.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.StringResolver;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

public class PoiConverter {
    public PoiConverter() {
    }

    /**
     * Returns null when poi or its base_info is null; otherwise it copies twelve fields, taking
     * searchId from the outer poi and the rest from base_info.
     */
    public static RpcCommonPoi toCommonPoi(RpcPoi poi) {
        if (poi != null && poi.base_info != null) {
            RpcCommonPoi result = new RpcCommonPoi();
            RpcPoiBaseInfo base = poi.base_info;
            result.displayName = base.displayname;
            result.address = base.address;
            result.addressDetail = base.addressAll;
            result.latitude = base.lat;
            result.longitude = base.lng;
            result.cityId = base.city_id;
            result.cityName = base.city_name;
            result.poi_id = base.poi_id;
            result.countryID = base.countryId;
            result.countryCode = base.countryCode;
            result.searchId = poi.searchId;
            result.srcTag = base.srctag;
            return result;
        } else {
            return null;
        }
    }

    /**
     * Reverse of toCommonPoi for the same twelve fields; the common POI's name and type are not
     * carried over, so a round trip through both methods loses them.
     */
    public static RpcPoi toRpcPoi(RpcCommonPoi commonPoi) {
        if (commonPoi == null) {
            return null;
        } else {
            RpcPoi poi = new RpcPoi();
            RpcPoiBaseInfo base = new RpcPoiBaseInfo();
            poi.base_info = base;
            base.displayname = commonPoi.displayName;
            base.address = commonPoi.address;
            base.addressAll = commonPoi.addressDetail;
            base.lat = commonPoi.latitude;
            base.lng = commonPoi.longitude;
            base.city_name = commonPoi.cityName;
            base.city_id = commonPoi.cityId;
            base.poi_id = commonPoi.poi_id;
            base.countryId = commonPoi.countryID;
            base.countryCode = commonPoi.countryCode;
            poi.searchId = commonPoi.searchId;
            base.srctag = commonPoi.srcTag;
            return poi;
        }
    }

    /**
     * rpcRecSug must be non-null, and so must context whenever a home or company entry exists. The
     * list holds zero, one or two entries; a response with only a company gives a one-item list.
     * errno is set to 0 in every case.
     */
    public static RpcCommon buildCommonAddresses(Context context, RpcRecSug rpcRecSug) {
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList();
        RpcCommonPoi home = toCommonPoi(rpcRecSug.home_poi);
        if (home != null) {
            home.name = context.getString(R.string.poi_one_address_home_param);
            // Overwrites the searchId copied from the POI with the response-level search id.
            home.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(home);
        }

        RpcCommonPoi company = toCommonPoi(rpcRecSug.company_poi);
        if (company != null) {
            company.name = context.getString(R.string.poi_one_address_company_param);
            company.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(company);
        }

        return rpcCommon;
    }

    /**
     * Same as buildCommonAddresses, but labels are resolved through a StringResolver and type is
     * set as well, 3 for home and 4 for company; the Context variant leaves type unset.
     */
    public static RpcCommon buildCommonAddressesFromFrame(StringResolver resolver, RpcRecSug rpcRecSug) {
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList();
        RpcCommonPoi home = toCommonPoi(rpcRecSug.home_poi);
        if (home != null) {
            home.name = resolver.getString(R.string.poi_one_address_home_param);
            home.type = 3;
            home.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(home);
        }

        RpcCommonPoi company = toCommonPoi(rpcRecSug.company_poi);
        if (company != null) {
            company.name = resolver.getString(R.string.poi_one_address_company_param);
            company.type = 4;
            company.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(company);
        }

        return rpcCommon;
    }
}

/*
 * Declares the address server calls that the address pages make: suggestions, saved and home or
 * company addresses, and changes to them. Replies arrive through a ResultCallback typed by what
 * the server returns: RpcRecSug for suggestions, RpcCommon for address lists and deletes, and
 * HttpResultBase for submits and switch changes.
 */
package app.address.presenter;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import td0.ResultCallback;
import xd0.NetCallback;

/** What the address pages ask of the address server. */
public interface AddressApi {
    void fetchSug(AddressParam addressParam, ResultCallback<RpcRecSug> resultCallback);

    void fetchRecSug(AddressParam addressParam, ResultCallback<RpcRecSug> resultCallback);

    void fetchRecSugByPoi(AddressParam addressParam, RpcPoi rpcPoi, ResultCallback<RpcRecSug> resultCallback);

    void deleteAddress(PoiSelectParam poiSelectParam, String id, ResultCallback<RpcCommon> resultCallback);

    void removeAddress(AddressParam addressParam, String id, ResultCallback<RpcCommon> resultCallback);

    void saveAddress(AddressParam addressParam, RpcPoi rpcPoi, ResultCallback<RpcCommon> resultCallback);

    /**
     * The one call that returns its RpcCommon directly instead of through a callback, looked up by
     * user id.
     */
    RpcCommon getCommonAddresses(String uid);

    void submitAddress(AddressParam addressParam, RpcPoi rpcPoi, ResultCallback<HttpResultBase> resultCallback);

    /**
     * Unlike the other calls, this one reports through NetCallback rather than ResultCallback.
     */
    void updateAddress(AddressParam addressParam, RpcPoi rpcPoi, NetCallback<HttpResultBase> netCallback);

    void loadHomeCompany(AddressParam addressParam, ResultCallback<RpcCommon> resultCallback);

    void updateHomeCompanySwitch(PoiSelectParam poiSelectParam, boolean switchOn, ResultCallback<HttpResultBase> resultCallback);

    void notifyAddressChanged(AddressParam addressParam, RpcPoi rpcPoi, ResultCallback<String> resultCallback);
}

/*
 * Bridges address UI requests to two back ends. A data source, chosen by a constructor flag,
 * serves suggestions, submit, update and home/company lookups. A shared address service handles
 * delete, save, switch updates and common-address reads. Most methods check their inputs, start an
 * async call and forward either the result or the IOException to the caller's ResultCallback,
 * which may be null. After a delete or save succeeds, the service is asked again for the user's
 * common addresses, and that list is delivered instead of the raw service result. Home/company
 * lookups turn the raw suggestion reply into a labelled common-address list.
 */
package app.address.presenter;

import android.content.Context;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.util.PoiConverter;
import com.sdk.address.util.NetworkUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;

import he0.ParamConverter;
import td0.AddressDataSource;
import td0.AddressDataSourceFactory;
import td0.BasePresenter;
import td0.ResultCallback;
import wd0.AddressService;
import wd0.ServiceCallback;
import wd0.ServiceResult;
import xd0.NetCallback;

public class AddressPresenter extends BasePresenter implements AddressApi {
    public final String addressKey = "ADDRESS";
    /**
     * Built by the factory from the constructor flag; the fetch and load methods do nothing when
     * it is null, while submitAddress and updateAddress require it to be set.
     */
    public AddressDataSource dataSource;
    /**
     * Obtained through AddressService.getInstance; the delete, save, switch and common-address
     * paths assume it is non-null.
     */
    public AddressService rpcService;

    public AddressPresenter(Context context, boolean flag) {
        super(context);
        // The flag only reaches the factory; nothing else in this class reads it.
        this.dataSource = AddressDataSourceFactory.create(context, flag);
        this.rpcService = AddressService.getInstance(context);
    }

    @Override
    public void fetchSug(AddressParam addressParam, ResultCallback<RpcRecSug> resultCallback) {
        // A null param or data source drops the request and no callback ever fires, so callers
        // must not wait for a reply in that case.
        if (addressParam != null && this.dataSource != null) {
            // The anonymous callback only relays results, which lets a null resultCallback be
            // tolerated on both the success and failure paths.
            this.dataSource.fetchSug(addressParam, new NetCallback<RpcRecSug>() {
                @Override
                public void onSuccess(RpcRecSug rpcRecSug) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(rpcRecSug);
                    }
                }

                @Override
                public void onFailure(IOException iOException) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(iOException);
                    }
                }
            });
        }
    }

    @Override
    public void fetchRecSug(AddressParam addressParam, ResultCallback<RpcRecSug> resultCallback) {
        // Same guard and relay as fetchSug, routed to the data source's fetchRecSug.
        if (addressParam != null && this.dataSource != null) {
            this.dataSource.fetchRecSug(addressParam, new NetCallback<RpcRecSug>() {
                @Override
                public void onSuccess(RpcRecSug rpcRecSug) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(rpcRecSug);
                    }
                }

                @Override
                public void onFailure(IOException iOException) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(iOException);
                    }
                }
            });
        }
    }

    @Override
    public void deleteAddress(PoiSelectParam poiSelectParam, String id, final ResultCallback<RpcCommon> resultCallback) {
        // A null poiSelectParam drops the request silently, with no callback.
        if (poiSelectParam != null) {
            this.rpcService.deleteAddress(poiSelectParam, new ServiceCallback() {
                @Override
                public void onSuccess(ServiceResult serviceResult) {
                    // The fresh list is read back from the service by uid instead of being taken
                    // from serviceResult; this read is synchronous and runs on whatever thread the
                    // service calls back on.
                    RpcCommon findCommonAddresses = AddressPresenter.this.rpcService.findCommonAddresses(poiSelectParam.getUserInfoCallback.getUid());
                    if (resultCallback != null) {
                        resultCallback.onSuccess(findCommonAddresses);
                    }
                }

                @Override
                public void onFailure(IOException iOException) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(iOException);
                    }
                }
            });
        }
    }

    @Override
    public void saveAddress(final AddressParam addressParam, RpcPoi rpcPoi, final ResultCallback<RpcCommon> resultCallback) {
        if (addressParam != null) {
            // The AddressParam is converted because the service API only takes a PoiSelectParam.
            this.rpcService.saveAddress(ParamConverter.toPoiSelectParam(addressParam), rpcPoi, new ServiceCallback() {
                @Override
                public void onSuccess(ServiceResult serviceResult) {
                    // The success toast shows before the list is reloaded and before the caller
                    // hears back.
                    ToastHelper.showSuccess(AddressPresenter.this.getContext(), R.string.poi_one_address_update_address_succ);
                    RpcCommon findCommonAddresses = AddressPresenter.this.rpcService.findCommonAddresses(addressParam.getUserInfoCallback.getUid());
                    if (resultCallback != null) {
                        resultCallback.onSuccess(findCommonAddresses);
                    }
                }

                @Override
                public void onFailure(IOException iOException) {
                    // Network errors get their own message, distinct from other failures, and the
                    // toast appears even when resultCallback is null.
                    if (NetworkUtil.isNetworkError(iOException)) {
                        ToastHelper.showError(AddressPresenter.this.getContext(), R.string.poi_one_address_error_net);
                    } else {
                        ToastHelper.showError(AddressPresenter.this.getContext(), R.string.poi_one_address_error_message);
                    }
                    if (resultCallback != null) {
                        resultCallback.onFailure(iOException);
                    }
                }
            });
        }
    }

    @Override
    public RpcCommon getCommonAddresses(String uid) {
        // Returns the service's answer directly, with no callback and no conversion.
        return this.rpcService.findCommonAddresses(uid);
    }

    @Override
    public void submitAddress(AddressParam addressParam, RpcPoi rpcPoi, final ResultCallback<HttpResultBase> resultCallback) {
        // Unlike the fetch methods this has no null guard: addressParam and rpcPoi reach the data
        // source as given, and dataSource must be set.
        this.dataSource.submitAddress(addressParam, rpcPoi, new NetCallback<HttpResultBase>() {
            @Override
            public void onSuccess(HttpResultBase httpResultBase) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(httpResultBase);
                }
            }

            @Override
            public void onFailure(IOException iOException) {
                if (resultCallback != null) {
                    resultCallback.onFailure(iOException);
                }
            }
        });
    }

    @Override
    public void updateAddress(AddressParam addressParam, RpcPoi rpcPoi, NetCallback<HttpResultBase> netCallback) {
        // The caller's NetCallback goes straight to the data source, so handling a null callback
        // is left to the data source.
        this.dataSource.updateAddress(addressParam, rpcPoi, netCallback);
    }

    public void loadCommonAddresses(PoiSelectParam poiSelectParam, final ResultCallback<RpcCommon> resultCallback) {
        // Reads through the data source's fetchCommonSug rather than the service, and builds the
        // same home/company list as loadHomeCompany.
        if (poiSelectParam != null && this.dataSource != null) {
            this.dataSource.fetchCommonSug(poiSelectParam, new NetCallback<RpcRecSug>() {
                @Override
                public void onSuccess(RpcRecSug rpcRecSug) {
                    if (resultCallback != null) {
                        // A null reply is reported as success with a null result, not as a
                        // failure, so callers must null-check the value.
                        if (rpcRecSug == null) {
                            resultCallback.onSuccess(null);
                            return;
                        }
                        // The list is built in a fixed order, home (type 3) then company (type 4),
                        // and each entry is added only when the converter returns non-null; for
                        // example, if home_poi converts to null, the list holds just the company
                        // entry with type 4.
                        RpcCommon rpcCommon = new RpcCommon();
                        rpcCommon.commonAddresses = new ArrayList<>();
                        RpcCommonPoi commonPoi = PoiConverter.toCommonPoi(rpcRecSug.home_poi);
                        if (commonPoi != null) {
                            // Overwrites the converted name with the localized label, so any name
                            // carried in the reply is discarded.
                            commonPoi.name = AddressPresenter.this.getContext().getString(R.string.poi_one_address_home);
                            commonPoi.type = 3;
                            rpcCommon.commonAddresses.add(commonPoi);
                        }
                        RpcCommonPoi commonPoi2 = PoiConverter.toCommonPoi(rpcRecSug.company_poi);
                        if (commonPoi2 != null) {
                            commonPoi2.name = AddressPresenter.this.getContext().getString(R.string.poi_one_address_company);
                            commonPoi2.type = 4;
                            rpcCommon.commonAddresses.add(commonPoi2);
                        }
                        // The switch flag is copied even when both entries are missing, which
                        // yields an empty list plus the flag.
                        rpcCommon.homeCompanySwitch = rpcRecSug.homeCompanySwitch;
                        resultCallback.onSuccess(rpcCommon);
                    }
                }

                @Override
                public void onFailure(IOException iOException) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(iOException);
                    }
                }
            });
        }
    }

    @Override
    public void loadHomeCompany(AddressParam addressParam, final ResultCallback<RpcCommon> resultCallback) {
        // Same conversion as loadCommonAddresses but requested through fetchHomeCompanySug with an
        // AddressParam; a change to labels or type codes must be made in both places.
        if (addressParam != null && this.dataSource != null) {
            this.dataSource.fetchHomeCompanySug(addressParam, new NetCallback<RpcRecSug>() {
                @Override
                public void onSuccess(RpcRecSug rpcRecSug) {
                    if (resultCallback != null) {
                        if (rpcRecSug == null) {
                            resultCallback.onSuccess(null);
                            return;
                        }
                        RpcCommon rpcCommon = new RpcCommon();
                        rpcCommon.commonAddresses = new ArrayList<>();
                        RpcCommonPoi commonPoi = PoiConverter.toCommonPoi(rpcRecSug.home_poi);
                        if (commonPoi != null) {
                            commonPoi.name = AddressPresenter.this.getContext().getString(R.string.poi_one_address_home);
                            commonPoi.type = 3;
                            rpcCommon.commonAddresses.add(commonPoi);
                        }
                        RpcCommonPoi commonPoi2 = PoiConverter.toCommonPoi(rpcRecSug.company_poi);
                        if (commonPoi2 != null) {
                            commonPoi2.name = AddressPresenter.this.getContext().getString(R.string.poi_one_address_company);
                            commonPoi2.type = 4;
                            rpcCommon.commonAddresses.add(commonPoi2);
                        }
                        rpcCommon.homeCompanySwitch = rpcRecSug.homeCompanySwitch;
                        resultCallback.onSuccess(rpcCommon);
                    }
                }

                @Override
                public void onFailure(IOException iOException) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(iOException);
                    }
                }
            });
        }
    }

    @Override
    public void updateHomeCompanySwitch(PoiSelectParam poiSelectParam, boolean switchOn, final ResultCallback<HttpResultBase> resultCallback) {
        if (poiSelectParam != null) {
            this.rpcService.updateHomeCompanySwitch(poiSelectParam, switchOn, new ServiceCallback() {
                @Override
                public void onSuccess(ServiceResult serviceResult) {
                    if (resultCallback != null) {
                        // The service's errno and errmsg are copied into a new HttpResultBase and
                        // always arrive through onSuccess, so callers must inspect errno
                        // themselves to tell outcomes apart.
                        HttpResultBase httpResultBase = new HttpResultBase();
                        httpResultBase.errno = serviceResult.errno;
                        httpResultBase.errmsg = serviceResult.errmsg;
                        resultCallback.onSuccess(httpResultBase);
                    }
                }

                @Override
                public void onFailure(IOException iOException) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(iOException);
                    }
                }
            });
        }
    }

    @Override
    public void fetchRecSugByPoi(AddressParam addressParam, RpcPoi rpcPoi, ResultCallback<RpcRecSug> resultCallback) {
        // Also requires a non-null rpcPoi; any null input drops the request with no callback.
        if (addressParam != null && rpcPoi != null && this.dataSource != null) {
            this.dataSource.fetchRecSugByPoi(addressParam, rpcPoi, new NetCallback<RpcRecSug>() {
                @Override
                public void onSuccess(RpcRecSug rpcRecSug) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(rpcRecSug);
                    }
                }

                @Override
                public void onFailure(IOException iOException) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(iOException);
                    }
                }
            });
        }
    }

    @Override
    public void removeAddress(AddressParam addressParam, String id, final ResultCallback<RpcCommon> resultCallback) {
        if (addressParam != null) {
            // Same flow as deleteAddress, starting from an AddressParam that is converted for the
            // service; the reload takes its uid from the original AddressParam.
            this.rpcService.deleteAddress(ParamConverter.toPoiSelectParam(addressParam), new ServiceCallback() {
                @Override
                public void onSuccess(ServiceResult serviceResult) {
                    RpcCommon findCommonAddresses = AddressPresenter.this.rpcService.findCommonAddresses(addressParam.getUserInfoCallback.getUid());
                    if (resultCallback != null) {
                        resultCallback.onSuccess(findCommonAddresses);
                    }
                }

                @Override
                public void onFailure(IOException iOException) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(iOException);
                    }
                }
            });
        }
    }

    @Override
    public void notifyAddressChanged(AddressParam addressParam, RpcPoi rpcPoi, ResultCallback<String> resultCallback) {
    }
}

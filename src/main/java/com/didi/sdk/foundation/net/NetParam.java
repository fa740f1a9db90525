/*
 * Describes one request without changing it. The nested Builder collects the request type, base
 * URL, path, parameters and flags, and build() passes them to the private constructor. toBuilder()
 * goes the other way: it seeds a new Builder from an existing instance, so a variant can be made
 * without touching the source. clone() is just toBuilder().build(). The one field that can change
 * is the package-visible tag, which NetRequestManager sets after it sends a request.
 */
package com.didi.sdk.foundation.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 访问服务器所需要的参数，通过建造者模式来构造该对像
 */
public final class NetParam implements Cloneable, NetRequestObserver.RequestTagProvider
{

    private final NetRequestType requestType;
    private final String path;
    private final String baseUrl;
    private final boolean addCommonParams;
    private final Map<String, Object> params;
    private final boolean useCache;
    private final boolean isSilent;
    /**
     * This field is not final. NetRequestManager.requestWithLifecycle stores the client's return
     * value here, and getTag() exposes it through RequestTagProvider. The Builder copy does not
     * carry it over, so a clone starts with a null tag.
     */
    Object tag;
    private final ThreadType threadType;
    /**
     * Stays null unless setRequestKey is called. It is passed to CommonRequestCallback.wrap
     * separately from the key that NetRequestManager builds from the base URL and path.
     */
    @Nullable
    private final String requestKey;

    private NetParam(final Builder builder)
    {
        this.requestType = builder.requestType;
        this.baseUrl = builder.baseUrl;
        this.path = builder.path;
        // The unmodifiable map is a read-only view over the Builder's own HashMap, not a copy.
        // Adding params to the same Builder after build() therefore also changes what getParams()
        // returns here.
        this.params = Collections.unmodifiableMap(builder.params);
        this.addCommonParams = builder.addCommonParams;
        this.useCache = builder.useCache;
        this.isSilent = builder.isSilent;
        this.threadType = builder.threadType;
        this.requestKey = builder.requestKey;
    }

    /**
     * Returns true for a null or empty base URL, and NetRequestManager refuses to send a param in
     * that state.
     */
    public boolean isBaseUrlEmpty()
    {
        return TextUtils.isEmpty(baseUrl);
    }


    public boolean isUseCache()
    {
        return useCache;
    }

    public boolean isSilent()
    {
        return isSilent;
    }

    @Override
    public Object getTag()
    {
        return tag;
    }

    public String getPath()
    {
        return path;
    }

    @Nullable
    public String getRequestKey()
    {
        return requestKey;
    }

    public Map<String, Object> getParams()
    {
        return params;
    }

    public NetRequestType getRequestType()
    {
        return requestType;
    }

    public Builder toBuilder()
    {
        return new Builder(this);
    }

    public String getBaseUrl()
    {
        return baseUrl;
    }

    /**
     * Does not call super.clone(). The copy goes through the Builder, so it gets its own parameter
     * map, but the values in that map are the same objects and tag is reset to null.
     */
    @Override
    public NetParam clone()
    {
        return toBuilder().build();
    }

    public boolean isAddCommonParams()
    {
        return this.addCommonParams;
    }

    public ThreadType getThreadType()
    {
        return this.threadType;
    }

    public static class Builder
    {
        /**
         * Both defaults are read when each Builder is constructed. A later change to the default
         * base URL only affects Builders created after it.
         */
        private NetRequestType requestType = NetRequestType.getDefault();
        private String baseUrl = NetSpiDepsApi.getDefaultBaseUrl();
        private String path;
        private final Map<String, Object> params = new HashMap<>();
        private boolean addCommonParams = true;
        private boolean useCache = true;
        private boolean isSilent;
        private ThreadType threadType = ThreadType.MAIN;
        private String requestKey;

        /**
         * Silently drops the pair when the key is null or blank after trimming, or when the value
         * is null, "" or the string "null". For example, addParam(" ", 1) and addParam("a",
         * "null") add nothing. A repeated key overwrites the earlier value.
         */
        public Builder addParam(String key, Object value)
        {
            if (key != null
                    && key.trim().length() > 0
                    && value != null
                    && !"".equals(value)
                    && !"null".equals(value))
            {
                this.params.put(key, value);
            }
            return this;
        }

        /**
         * Copies every entry without the filtering that addParam applies, so null or empty values
         * pass through. Keys already present are overwritten.
         */
        public Builder addParams(Map params)
        {
            if (params != null && !params.isEmpty())
            {
                this.params.putAll(params);
            }
            return this;
        }


        public Builder setAddCommonParams(boolean addCommonParams)
        {
            this.addCommonParams = addCommonParams;
            return this;
        }

        public Builder setRequestKey(String requestKey)
        {
            this.requestKey = requestKey;
            return this;
        }

        public Builder setSilent(boolean isSilent)
        {
            this.isSilent = isSilent;
            return this;
        }

        public Builder setRequestType(NetRequestType requestType)
        {
            this.requestType = requestType;
            return this;
        }

        public Builder setBaseUrl(String baseUrl)
        {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPath(String path)
        {
            this.path = path;
            return this;
        }

        public Builder setThreadType(ThreadType threadType)
        {
            this.threadType = threadType;
            return this;
        }

        public Builder setUseCache(boolean useCache)
        {
            this.useCache = useCache;
            return this;
        }

        public Builder() {
        }

        /**
         * Copies every field except tag. The params go into this Builder's own map, so later edits
         * to the Builder never reach the source NetParam.
         */
        private Builder(final NetParam netParam)
        {
            this.requestType = netParam.getRequestType();
            this.baseUrl = netParam.getBaseUrl();
            this.path = netParam.getPath();
            this.addCommonParams = netParam.isAddCommonParams();
            this.useCache = netParam.isUseCache();
            this.isSilent = netParam.isSilent();
            this.params.putAll(netParam.getParams());
            this.threadType = netParam.getThreadType();
            this.requestKey = netParam.getRequestKey();
        }

        /**
         * Nothing is validated here. An empty base URL is only rejected when NetRequestManager is
         * asked to send the request.
         */
        public NetParam build()
        {
            return new NetParam(this);
        }
    }

}

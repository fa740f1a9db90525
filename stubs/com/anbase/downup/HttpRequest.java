// Stand-in for the maker's transfer library: the headers of one transfer's HTTP request.
package com.anbase.downup;

import com.anbase.downup.trans.TransRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    private final TransRequest transRequest;
    final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequest(TransRequest transRequest) {
        this.transRequest = transRequest;
    }

    public TransRequest getTransRequest() {
        return transRequest;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}

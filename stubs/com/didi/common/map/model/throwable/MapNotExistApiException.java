// Stand-in for the maker's map SDK (a renderer, not rebuilt): thrown when the map has no such call.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
    public MapNotExistApiException(String message) {
        super(message);
    }
}

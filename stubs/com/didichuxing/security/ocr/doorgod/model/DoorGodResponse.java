// Stand-in for the maker's OCR SDK: the risk gateway's answer envelope.
package com.didichuxing.security.ocr.doorgod.model;

public class DoorGodResponse<T> {
    public int code;
    public String message;
    public T data;
}

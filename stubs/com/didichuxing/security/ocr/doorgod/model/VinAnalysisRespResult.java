// Stand-in for the maker's OCR SDK: a vehicle number analysis.
package com.didichuxing.security.ocr.doorgod.model;

public class VinAnalysisRespResult {
    public String vin;
}

// Stand-in for the maker's OCR SDK: the outcome of a rule check.
package com.didichuxing.security.ocr.doorgod.model;

public class X1RuleCheckRespResult {
    public boolean pass;
}

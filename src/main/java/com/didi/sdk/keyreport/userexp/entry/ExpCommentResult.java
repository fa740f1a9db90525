package com.didi.sdk.keyreport.userexp.entry;

/** The answer to an experience comment. */
public class ExpCommentResult {
}

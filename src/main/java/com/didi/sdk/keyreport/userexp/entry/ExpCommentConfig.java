package com.didi.sdk.keyreport.userexp.entry;

/** What the experience comment page offers. */
public class ExpCommentConfig {
}

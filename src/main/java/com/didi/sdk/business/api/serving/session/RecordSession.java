package com.didi.sdk.business.api.serving.session;

/** One in-trip recording session. */
public interface RecordSession {
}

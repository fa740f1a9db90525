package com.didi.sdk.keyreport.unity.fromserver;

/** The votes on a reported road event. */
public class EventVoteDetail {
}

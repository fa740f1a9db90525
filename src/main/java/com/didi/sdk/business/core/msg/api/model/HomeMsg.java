/*
 * A plain holder for a message's texts, timing, extras and click targets.
 */
package com.didi.sdk.business.core.msg.api.model;

/** A message on the home page or in a marketing push. */
public class HomeMsg {
    public String mUid;
    public int msgTabType;
    public String mTitle;
    public String mSubTitle;
    public String mText;
    public String mSubText;
    public String mSource;
    /**
     * Counted in seconds, so multiply by 1000 before comparing it with millisecond clocks.
     */
    public long mPushTimeInSeconds;
    /** JSON with extra fields, such as "third_text". */
    public String mExtendValue;
    public String mStatisticsContent;
    /** Where a click on the card goes. */
    public String mJumpUrl;
    public ActionButton mActionButton;

    /**
     * The button has its own link, separate from the card's mJumpUrl, so the two clicks can go to
     * different places.
     */
    public static class ActionButton {
        public String mText;
        /** Where a click on the button goes. */
        public String mUrl;
    }
}

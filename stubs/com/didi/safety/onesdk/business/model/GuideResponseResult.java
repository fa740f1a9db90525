// Stand-in for the maker's safety SDK: the guide answer's card and view colours.
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {
    public static class Card {
    }

    public static class ViewColor {
    }
}

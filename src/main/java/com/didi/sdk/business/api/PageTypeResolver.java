package com.didi.sdk.business.api;

/** Resolves and opens the app's pages. One instance for the whole app. */
public class PageTypeResolver {
    private static final PageTypeResolver INSTANCE = new PageTypeResolver();

    public static PageTypeResolver getInstance() {
        return INSTANCE;
    }
}

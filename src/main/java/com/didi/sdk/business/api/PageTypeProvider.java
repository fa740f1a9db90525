/*
 * Maps fragment classes to page-type strings in a concurrent map, filled by register and read by
 * getPageType.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The page types of one module's pages, by the fragment class that shows each. */
public class PageTypeProvider {
    private final Map<Class<?>, String> pageTypes = new ConcurrentHashMap<>();

    public void register(Class<? extends Fragment> page, String pageType) {
        pageTypes.put(page, pageType);
    }

    /** The page type of {@code fragment}, or null when it is not one of this module's pages. */
    public String getPageType(Fragment fragment) {
        // Matches the exact class only, so a subclass of a registered fragment gets null unless it
        // is registered itself.
        return fragment == null ? null : pageTypes.get(fragment.getClass());
    }
}

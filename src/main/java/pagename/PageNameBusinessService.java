/*
 * Built once when the class loads, it hands out the same PageTypeProvider on every
 * getPageTypeProvider call.
 */
package pagename;

import com.didi.sdk.business.api.PageTypeProvider;

/** The named-page business service. One instance for the whole app. */
public class PageNameBusinessService {
    private static final PageNameBusinessService INSTANCE = new PageNameBusinessService();

    private final PageTypeProvider pageTypeProvider = new PageTypeProvider();

    public static PageNameBusinessService getInstance() {
        return INSTANCE;
    }

    public PageTypeProvider getPageTypeProvider() {
        return pageTypeProvider;
    }
}

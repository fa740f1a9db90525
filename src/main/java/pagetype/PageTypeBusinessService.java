/*
 * An eager singleton that hands out one PageTypeProvider, a separate object from the provider
 * PageNameBusinessService holds.
 */
package pagetype;

import com.didi.sdk.business.api.PageTypeProvider;

/** The page-type business service. One instance for the whole app. */
public class PageTypeBusinessService {
    private static final PageTypeBusinessService INSTANCE = new PageTypeBusinessService();

    private final PageTypeProvider pageTypeProvider = new PageTypeProvider();

    public static PageTypeBusinessService getInstance() {
        return INSTANCE;
    }

    public PageTypeProvider getPageTypeProvider() {
        return pageTypeProvider;
    }
}

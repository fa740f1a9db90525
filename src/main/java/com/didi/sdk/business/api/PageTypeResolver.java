/*
 * Owns one PageTypeProvider, whose registered page types getPageType reads, and opens pages by URL
 * with an ACTION_VIEW intent.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Resolves and opens the app's pages. One instance for the whole app. */
public class PageTypeResolver {
    private static final PageTypeResolver INSTANCE = new PageTypeResolver();

    private final PageTypeProvider pageTypeProvider = new PageTypeProvider();

    public static PageTypeResolver getInstance() {
        return INSTANCE;
    }

    public PageTypeProvider getPageTypeProvider() {
        return pageTypeProvider;
    }

    /** The page type of one of the app's own pages, or null. */
    public String getPageType(Fragment fragment) {
        return pageTypeProvider.getPageType(fragment);
    }

    /** Opens the page that explains why the driver was stopped. */
    public void openInterruptPage(Context context, String url) {
        // Opens the url the same way as any other page.
        openPage(context, url);
    }

    /** Opens the page at {@code url} in whichever app handles it. */
    public void openPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task; an Activity context keeps the page in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when no app handles the url.
        context.startActivity(intent);
    }
}

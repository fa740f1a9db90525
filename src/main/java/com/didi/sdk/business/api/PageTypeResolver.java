package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Resolves and opens the app's pages. One instance for the whole app. */
public class PageTypeResolver {
    private static final PageTypeResolver INSTANCE = new PageTypeResolver();

    public static PageTypeResolver getInstance() {
        return INSTANCE;
    }

    /** Opens the page at {@code url} in whichever app handles it. */
    public void openPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

// Stand-in for SimpleSearchView's utils.ContextUtils (the library is not served by any registry
// here), written from this app's callers: finds the activity behind a view's context.
package com.ferfalk.simplesearchview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

public final class ContextUtils {

    private ContextUtils() {
    }

    /** Unwraps context wrappers until an activity is found; null when there is none. */
    @Nullable
    public static Activity scanForActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

/* Stand-in for Google Analytics v3 (EasyTracker): nothing is sent; it keeps which activity is being tracked. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {
    private static EasyTracker sInstance;
    private Activity mTrackedActivity;

    public static EasyTracker getInstance(Context pContext) {
        if (sInstance == null) {
            sInstance = new EasyTracker();
        }
        return sInstance;
    }

    public void activityStart(Activity pActivity) {
        mTrackedActivity = pActivity;
    }

    public void activityStop(Activity pActivity) {
        if (mTrackedActivity == pActivity) {
            mTrackedActivity = null;
        }
    }

    public Activity getTrackedActivity() {
        return mTrackedActivity;
    }
}

/* Stand-in for the Parse client (its real client talks only to the fixed Parse.com host, which no run here may reach): it keeps what it is given, and its one cloud function, the licence check, always refuses. */
package com.parse;

import android.content.Intent;

public class ParseAnalytics {
    private static int sAppOpenedCount;

    public static void trackAppOpened(Intent pIntent) {
        sAppOpenedCount++;
    }

    public static int getAppOpenedCount() {
        return sAppOpenedCount;
    }
}

/* Stand-in for the Parse client (its real client talks only to the fixed Parse.com host, which no run here may reach): it keeps what it is given, and its one cloud function, the licence check, always refuses. */
package com.parse;

import android.content.Context;

public class Parse {
    private static String sApplicationId;

    public static void initialize(Context pContext, String pApplicationId, String pClientKey) {
        sApplicationId = pApplicationId;
    }

    public static String getApplicationId() {
        return sApplicationId;
    }
}

/* Stand-in for the Parse client (its real client talks only to the fixed Parse.com host, which no run here may reach): it keeps what it is given, and its one cloud function, the licence check, always refuses. */
package com.parse;

import android.app.Activity;
import android.content.Context;

public class PushService {
    private static Class<? extends Activity> sDefaultPushCallback;

    /** Push messages would open this activity. */
    public static void setDefaultPushCallback(Context pContext, Class<? extends Activity> pCls) {
        sDefaultPushCallback = pCls;
    }

    public static Class<? extends Activity> getDefaultPushCallback() {
        return sDefaultPushCallback;
    }
}

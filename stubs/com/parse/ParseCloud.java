/* Stand-in for the Parse client (its real client talks only to the fixed Parse.com host, which no run here may reach): it keeps what it is given, and its one cloud function, the licence check, always refuses. */
package com.parse;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ParseCloud {
    private static final String LICENCE_CHECK = "IsThisVersionAlowed";

    /** Answers on the main thread: the licence check always with "NO". */
    @SuppressWarnings("unchecked")
    public static <T> void callFunctionInBackground(final String pName, Map<String, ?> pParams,
            final FunctionCallback<T> pCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (LICENCE_CHECK.equals(pName)) {
                    pCallback.done((T) "NO", null);
                } else {
                    pCallback.done(null, new ParseException(ParseException.INVALID_FUNCTION,
                            "Invalid function: " + pName));
                }
            }
        });
    }
}

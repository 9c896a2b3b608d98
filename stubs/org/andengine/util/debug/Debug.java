/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    public static void e(Throwable pThrowable) {
        Log.e("AndEngine", pThrowable.toString());
    }
}

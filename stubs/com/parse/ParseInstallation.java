/* Stand-in for the Parse client (its real client talks only to the fixed Parse.com host, which no run here may reach): it keeps what it is given, and its one cloud function, the licence check, always refuses. */
package com.parse;

/** This device's installation; saving only counts, as there is no server. */
public class ParseInstallation {
    private static final ParseInstallation sCurrent = new ParseInstallation();
    private int mSaveCount;

    public static ParseInstallation getCurrentInstallation() {
        return sCurrent;
    }

    public void saveInBackground() {
        mSaveCount++;
    }

    public int getSaveCount() {
        return mSaveCount;
    }
}

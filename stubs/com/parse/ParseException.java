/* Stand-in for the Parse client (its real client talks only to the fixed Parse.com host, which no run here may reach): it keeps what it is given, and its one cloud function, the licence check, always refuses. */
package com.parse;

public class ParseException extends Exception {
    public static final int INVALID_FUNCTION = 141;

    public ParseException(int pCode, String pMessage) {
        super(pCode + ": " + pMessage);
    }
}

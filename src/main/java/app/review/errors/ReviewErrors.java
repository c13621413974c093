/*
 * Holds two static lookup tables keyed by the boxed integer error codes -1 and -2. One maps each
 * code to a readable message and the other to a constant-style name, and any other code looks up
 * null.
 */
package app.review.errors;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap messagesByCode;
    public static final HashMap namesByCode;

    static {
        HashMap messages = new HashMap();
        messagesByCode = messages;
        HashMap names = new HashMap();
        namesByCode = names;
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        names.put(-2, "INVALID_REQUEST");
    }
}

/*
 * Runnable that picks its work from an action code. Code 0 tells a ClientInstance target that it
 * has connected. Any other code sends an error, built with code 3, to a privacy-form callback
 * target.
 */
package api.connection;

import errors.ErrorBuilder;
import privacy.PrivacyForm;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    @Override
    public final void run() {
        // The target is cast to the type that goes with the action code, so callers must pair each
        // code with a matching target or the cast throws ClassCastException.
        switch (action) {
            case 0:
                ((ClientInstance)this.target).onConnected();
                break;
            default:
                ((PrivacyForm.Callback)target).onError(new ErrorBuilder("Privacy options form is being loading. Please try again later.", 3).build());
                break;
        }
    }


    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

}

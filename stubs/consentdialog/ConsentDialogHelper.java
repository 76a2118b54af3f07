// Stand-in for the consent SDK's success listener of a consent info request (user-messaging-platform
// is not served): it records that the consent information is up to date.
package consentdialog;

import android.app.Activity;

import consentrequest.ConsentRequestParams;

public final class ConsentDialogHelper implements Runnable {
    private final ConsentRequestParams params;

    public ConsentDialogHelper(ConsentRequestParams params, Activity activity) {
        this.params = params;
    }

    @Override
    public void run() {
        params.state.information.updated = true;
    }
}

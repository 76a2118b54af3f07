// Stand-in for the consent SDK's consent info request (user-messaging-platform is not served): it asks
// no server and always takes the success path.
package consent;

import android.app.Activity;

import consentcallback.ConsentCallback;
import consentdialog.ConsentDialogHelper;
import consentform.ConsentFormRequest;

public final class ConsentTask implements Runnable {
    private final ConsentDialogHelper onSuccess;

    public ConsentTask(ConsentInformation information, Activity activity, ConsentCallback callback,
            ConsentDialogHelper onSuccess, ConsentFormRequest onFailure, int kind) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        onSuccess.run();
    }
}

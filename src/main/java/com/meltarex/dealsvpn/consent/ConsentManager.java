/*
 * Asks the Google User Messaging Platform for fresh consent information as soon as an instance is
 * built, and shows the consent form when one is available and consent is still required. Control
 * passes from the constructor to initializeConsentSettings, whose success callback runs
 * handleConsentFormAvailability, which calls showConsentForm. showConsentForm calls itself again
 * after each dismissal. Every step reads the shared consentInformation field, and failures at each
 * stage are only logged, with nothing reported back to the caller.
 */
package com.meltarex.dealsvpn.consent;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {

    /**
     * Set once in the constructor before the request starts, then read from the asynchronous
     * callbacks to check form availability and consent status.
     */
    ConsentInformation consentInformation;
    private final String TAG = "Consent";

    public ConsentManager(Activity activity){
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        initializeConsentSettings(activity);
    }

    private void initializeConsentSettings(Activity activity){
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters parameters = builder.build();

        // Runs asynchronously, so the constructor returns before either callback fires. On failure
        // no form is ever loaded.
        consentInformation.requestConsentInfoUpdate(
                activity,
                parameters,
                () -> handleConsentFormAvailability(activity),
                (FormError e) -> {
                    Log.e(TAG, "Consent updated failed: "+e.getErrorCode() + " "+e.getMessage());
                }
        );
    }

    private void handleConsentFormAvailability(Activity activity) {
        if (consentInformation.isConsentFormAvailable()) {
            showConsentForm(activity);
        } else {
            Log.e(TAG, "Consent form is not available.");
        }
    }

    private void showConsentForm(Activity activity){
        UserMessagingPlatform.loadConsentForm(
                activity,
                form -> {
                    // A loaded form is shown only while consent is REQUIRED. In any other status
                    // the form is discarded and the reload cycle stops.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        form.show(
                                activity,
                                formError -> {
                                    if (formError != null) {
                                        Log.e(TAG, "Consent form error: "+formError.getErrorCode() + " "+formError.getMessage());
                                    }
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                        Log.e(TAG, "Consent obtained");
                                    }
                                    // Reloads after every dismissal, including one that reported
                                    // an error, so the form keeps coming back until the status is
                                    // no longer REQUIRED.
                                    showConsentForm(activity);
                                }
                        );
                    }
                },
                e -> {
                    Log.e(TAG, "Consent form loading failed: "+e.getErrorCode() + " "+e.getMessage());
                }
        );
    }
}

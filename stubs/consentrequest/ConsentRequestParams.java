// Stand-in for the consent SDK's request parameters (user-messaging-platform is not served).
package consentrequest;

import consent.ConsentState;

public final class ConsentRequestParams {
    public ConsentState state;

    public ConsentRequestParams(int kind, boolean underAgeOfConsent) {
    }
}

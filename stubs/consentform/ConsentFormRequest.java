// Stand-in for the consent SDK's failure listener of a consent info request (user-messaging-platform
// is not served); the stand-in request never fails.
package consentform;

import consentrequest.ConsentRequestParams;

public final class ConsentFormRequest {
    public ConsentFormRequest(ConsentRequestParams params) {
    }
}

// Stand-in for the consent SDK's consent information (user-messaging-platform is not served). It asks
// no server: consent is "not required" unless a test sets consentRequired. One instance per application.
package consent;

import android.content.Context;

public final class ConsentInformation {
    private static ConsentInformation instance;

    private final Context application;
    public final ConsentHolder stateProvider = new ConsentHolder(new ConsentState(this));
    public final ConsentExecutor executor = new ConsentExecutor();
    public boolean consentRequired;
    /** Set once a consent request has succeeded. */
    public boolean updated;

    private ConsentInformation(Context application) {
        this.application = application;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentInformation(application);
        }
        return instance;
    }

    public boolean isConsentRequired() {
        return consentRequired;
    }
}

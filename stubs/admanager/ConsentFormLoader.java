// Stand-in for the consent SDK's shared form loader (user-messaging-platform is not served).
package admanager;

import consentinfo.ConsentInfoParams;

public final class ConsentFormLoader {
    public final ConsentInfoParams source;

    public ConsentFormLoader(ConsentInfoParams source) {
        this.source = source;
    }
}

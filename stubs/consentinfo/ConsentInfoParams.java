// Stand-in for the consent SDK's form source (user-messaging-platform is not served): each holder it
// makes has its form loaded at once.
package consentinfo;

import android.content.Context;

import admanager.ConsentFormHolder;

public final class ConsentInfoParams {
    public ConsentInfoParams(Context context, boolean testMode) {
    }

    public Object createHolder() {
        return new ConsentFormHolder();
    }
}

// Stand-in for the consent SDK's consent form (user-messaging-platform is not served): loaded at once,
// its loader hands the form itself to each listener, and showing it only records that it was shown.
package admanager;

import android.app.Activity;

import tasks.ConsentLoader;

public final class ConsentFormHolder {
    private final ConsentLoader loader = new ConsentLoader();
    public boolean shown;

    public ConsentFormHolder() {
        loader.setResult(this);
    }

    public ConsentLoader loader() {
        return loader;
    }

    public void show(Activity activity) {
        shown = true;
    }
}

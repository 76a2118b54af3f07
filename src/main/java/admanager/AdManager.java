package admanager;

import android.content.res.Resources;

import java.util.Locale;

public final class AdManager {
    /** The shared consent form loader, made once by MainActivity.initConsentForm. */
    public static ConsentFormLoader instance;

    private AdManager() {
    }

    /** Bytes in B below 1024, else in KB, MB, GB… with one decimal, in the screen's locale. */
    public static String formatBytes(long bytes, Resources resources) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        Locale locale = resources.getConfiguration().getLocales().get(0);
        return String.format(locale, "%.1f %cB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }
}

package session;

import android.content.SharedPreferences;

/**
 * A store of settings over SharedPreferences. getInstance() is the process-wide one that holds the
 * tunnel's status; a store made with a kind number has no preferences behind it (11: an ad request's
 * extras, which stay empty).
 */
public class SessionStore {
    private static SessionStore instance;

    public SharedPreferences prefs;
    private final VpnStatus status = new VpnStatus();

    public SessionStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public SessionStore(int kind) {
    }

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore(0);
        }
        return instance;
    }

    public VpnStatus getStatus() {
        return status;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}

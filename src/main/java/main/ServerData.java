package main;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.SessionStore;

/** The stored server list: its servers (data[0]) and networks (data[1]), or null before a list was loaded. */
public class ServerData {
    private final SessionStore store;

    public ServerData(SessionStore store) {
        this.store = store;
    }

    public JSONArray getServers() {
        return read("servers");
    }

    public JSONArray getNetworks() {
        return read("networks");
    }

    /** The server at SERVER_POSITION; throws without a list or with the position out of range. */
    public JSONObject getSelectedServer() throws JSONException {
        return getServers().getJSONObject(store.prefs.getInt("SERVER_POSITION", 0));
    }

    private JSONArray read(String key) {
        String json = store.prefs.getString(key, null);
        try {
            return json == null ? null : new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }
}

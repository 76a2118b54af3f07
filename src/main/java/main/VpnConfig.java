package main;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import session.SessionStore;

/** The tunnel's settings: the selected server's type and the DNS servers. */
public class VpnConfig {
    public final SessionStore sessionStore;
    private final ServerData serverData;

    public VpnConfig(SessionStore sessionStore, ServerData serverData) {
        this.sessionStore = sessionStore;
        this.serverData = serverData;
    }

    /** Google's DNS is the fallback while no DNS server is set. */
    public boolean defaultGoogleDns() {
        return getDnsServers().isEmpty();
    }

    /** SERVER_TYPE_ and the selected server's SelectType (UDP is Hysteria v1), or null without a list. */
    public String getServerType() {
        try {
            String type = BaseActivity.normalizeType(serverData.getSelectedServer().getString("SelectType"));
            return "SERVER_TYPE_" + (type.equals("UDP") ? "UDP_HYSTERIA_V1" : type.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            return null;
        }
    }

    /** The DNS servers set under dns_servers, separated by commas; none by default. */
    public List<String> getDnsServers() {
        List<String> servers = new ArrayList<>();
        for (String server : sessionStore.prefs.getString("dns_servers", "").split(",")) {
            if (!server.trim().isEmpty()) {
                servers.add(server.trim());
            }
        }
        return servers;
    }
}

package com.meltarex.dealsvpn;

public final class MainDetail {
    private MainDetail() {
    }

    /** The server list's address: the setting (system property) server_list_url; empty while unset. */
    public static String getServerListUrl() {
        return System.getProperty("server_list_url", "");
    }
}

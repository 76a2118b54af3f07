// Stand-in for the OpenVPN 3 core's client (the native core is not in this tree). It moves no packets:
// its counters hold what a connection would have moved, and nothing here adds to them.
package net.openvpn.openvpn;

public class ClientAPI_OpenVPNClient {
    public long bytesIn;
    public long bytesOut;
    /** The app's answer to the core's certificate question: null, or DISABLE_CLIENT_CERT. */
    public String certificateAnswer;

    public ClientAPI_TransportStats transport_stats() {
        return new ClientAPI_TransportStats(bytesIn, bytesOut);
    }
}

// Stand-in for the OpenVPN 3 core's transport statistics (the native core is not in this tree).
package net.openvpn.openvpn;

public class ClientAPI_TransportStats {
    private final long bytesIn;
    private final long bytesOut;

    ClientAPI_TransportStats(long bytesIn, long bytesOut) {
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
    }

    public long getBytesIn() {
        return bytesIn;
    }

    public long getBytesOut() {
        return bytesOut;
    }
}

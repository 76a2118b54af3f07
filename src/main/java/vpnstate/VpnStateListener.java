package vpnstate;

/** The screen that shows the tunnel's status lines and answers the OpenVPN core's certificate question. */
public interface VpnStateListener {
    void onStatusMessage(String message);

    void onCertificateCheck();
}

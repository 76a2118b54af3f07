package com.meltarex.dealsvpn.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import net.openvpn.openvpn.ClientAPI_OpenVPNClient;

/**
 * Holds the OpenVPN core's client. The core itself is not in this tree: its stand-in moves no
 * packets, so connected stays false unless a connection is made.
 */
public class OpenVPNService extends Service {
    public static ClientAPI_OpenVPNClient clientApi = new ClientAPI_OpenVPNClient();
    public boolean connected;

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }
}

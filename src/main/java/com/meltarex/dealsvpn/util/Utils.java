package com.meltarex.dealsvpn.util;

import android.content.Context;
import android.content.Intent;

import com.meltarex.dealsvpn.service.VPNService;

public final class Utils {
    private Utils() {
    }

    /** Asks the tunnel service to close the tunnel and stop. */
    public static void stopVService(Context context) {
        context.startService(new Intent(context, VPNService.class).setAction(VPNService.ACTION_STOP));
    }
}

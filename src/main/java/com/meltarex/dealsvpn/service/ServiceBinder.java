package com.meltarex.dealsvpn.service;

import android.app.Service;
import android.os.Binder;

/** Hands the bound service itself to the app's own screens. */
public final class ServiceBinder extends Binder {
    public final Service service;

    public ServiceBinder(Service service) {
        this.service = service;
    }
}

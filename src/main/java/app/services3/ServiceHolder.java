package app.services3;

import car.pairing.LogMessageSupplier;

import u0.G_2;
import u0.Q_2;

/**
 * Static holder whose service is built once, at class load, from a log supplier and the shared
 * Q_2.i instance.
 */
public abstract class ServiceHolder {
    public static final G_2 service;

    static {
        LogMessageSupplier logMessageSupplier = new LogMessageSupplier(7);
        Q_2 composer = Q_2.i;
        service = new G_2(logMessageSupplier, composer);
    }
}

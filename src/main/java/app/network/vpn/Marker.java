package app.network.vpn;

import app.ui9.BiometricActivationScreens;

// Three shared instances
public final class Marker extends BiometricActivationScreens {

    /**
     * The three instances are separate objects with no fields of their own, so only reference
     * identity tells them apart.
     */
    public static final Marker first = new Marker();

    public static final Marker second = new Marker();

    public static final Marker third = new Marker();

}

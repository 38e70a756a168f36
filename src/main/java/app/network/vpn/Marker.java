package app.network.vpn;

// Three shared instances
public final class Marker {

    /**
     * The connectivity states the VPN monitor passes around: a network was lost, a VPN network is
     * the active one, a captive portal is the active one, and the outcome of a reachability probe.
     */
    public static final Marker LOST = new Marker();

    public static final Marker VPN = new Marker();

    public static final Marker CAPTIVE_PORTAL = new Marker();

    public static final Marker Online = new Marker();

    public static final Marker Offline = new Marker();

    /**
     * The three instances are separate objects with no fields of their own, so only reference
     * identity tells them apart.
     */
    public static final Marker first = new Marker();

    public static final Marker second = new Marker();

    public static final Marker third = new Marker();

}

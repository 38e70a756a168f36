package app.network.vpn;

public final class Placeholder {

    /** Default placeholder value */
    public static final int defaultValue;

    // One instance is created when the class loads
    static {
        defaultValue = 0;
        // This instance is created while the class loads, after defaultValue is set, and no
        // reference to it is kept.
        new Placeholder();
    }

}

package app.network.vpn;

import app.network.Base;

public final class Placeholder extends Base {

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

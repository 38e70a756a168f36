package app.ui.theme2;

import runtime.ComposeLocalKey;

public abstract class ValueFactoryHolder {

    /**
     * Uses ValueFactory case 0, so reading this local without a provider throws "No RpaSpacings
     * provided!".
     */
    public static final ComposeLocalKey factoryValue = new ComposeLocalKey(new ValueFactory(0));
}

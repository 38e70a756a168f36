package app.di35;

import app.runtime.ComposerEmpty;
import app.runtime.GateFactory;
import app.ui.theme2.ValueFactory;

/**
 * Holds a shared gate factory built once when the class loads, using the empty composer.
 */
public abstract class ChargeSdkHolder {

    public static final GateFactory defaultGate;

    static {
        ValueFactory valueFactory = new ValueFactory(25);
        ComposerEmpty composerEmpty = ComposerEmpty.INSTANCE;
        defaultGate = new GateFactory(valueFactory, composerEmpty);
    }
}

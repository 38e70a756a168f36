package app.compose3;

public abstract class ConstantsHolder {
    /**
     * Exposes the shared StartArrangement instance under this name.
     */
    public static final StartArrangement defaultConstants = StartArrangement.INSTANCE;

    /** The same arrangement under the name the consent document screen (app.consents.DEFAULT_TRANSITION) reads. */
    public static final StartArrangement startArrangement = defaultConstants;
}

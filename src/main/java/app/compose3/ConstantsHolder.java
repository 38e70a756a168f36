package app.compose3;

public abstract class ConstantsHolder {
    /**
     * Exposes the shared Reducer instance under this name.
     */
    public static final Reducer defaultConstants = Reducer.INSTANCE;
}

package app.bound;

/**
 * Holds one value that BoundValueSupplier reads at call time.
 */
public class BoundHolder {
    public volatile Object value;
}

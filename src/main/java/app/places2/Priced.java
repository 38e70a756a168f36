package app.places2;

/**
 * Common price accessor for the duration types.
 */
public interface Priced {
    double getPrice();
}

/*
 * Base type for subclasses that carry one float dimension, fixed at construction.
 */
package app.battery;

public abstract class DimensionHolder {
    public final float dimension;

    public DimensionHolder(float dimension) {
        this.dimension = dimension;
    }
}

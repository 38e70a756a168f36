/*
 * Empty marker type; ModelGetter casts a holder of this type to ModelHolder to read its model.
 */
package app.parking2;

public interface ConfigHolder {
}

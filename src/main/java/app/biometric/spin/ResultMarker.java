/*
 * Empty interface; DataLoadAction casts its instances to SpinActionRunner.
 */
package app.biometric.spin;

public interface ResultMarker {
}

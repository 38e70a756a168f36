/*
 * Empty interface; the Spin producers here cast its instances to SpinScreenModel.
 */
package app.biometric.spin;

public interface SessionHandle {
}

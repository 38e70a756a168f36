/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package app.biometric.spin;

public interface LoginEvent {
}

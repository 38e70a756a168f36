/*
 * Empty interface in the MQTT package; it declares no methods, so implementing it adds no
 * obligations.
 */
package app.mqtt;

public interface ManagerStateListener {
}

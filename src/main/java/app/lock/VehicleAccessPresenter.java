/*
 * Interface with no members. The action classes cast its instances to Navigator to navigate or
 * close.
 */
package app.lock;

public interface VehicleAccessPresenter {
}

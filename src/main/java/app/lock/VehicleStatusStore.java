/*
 * Interface that extends SuspendCallback and adds no members of its own.
 */
package app.lock;

import callbacks.SuspendCallback;

public interface VehicleStatusStore extends SuspendCallback {
}

/*
 * Single-method callback signalled through onComplete, which takes no arguments and returns
 * nothing.
 */
package app.bluetooth;

public interface DisconnectCallback {
    void onComplete();
}

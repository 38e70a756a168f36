/*
 * Okio AsyncTimeout for a socket. When the watchdog fires, timedOut closes the socket to break a
 * blocked read or write. newTimeoutException supplies the SocketTimeoutException that timed-out
 * calls throw.
 */
package io;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;
import okio.Okio;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        // Keeps the message "timeout" and attaches the cause only when one is given.
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            // Closing the socket is what stops the blocked operation.
            socket.close();
        } catch (Exception e) {
            // Failures to close are logged and not thrown, since this runs on the timeout's own
            // path, not the caller's.
            OkioLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e2) {
            // Only the Android getsockname AssertionError is logged and ignored. Any other
            // AssertionError is rethrown.
            if (Okio.isAndroidGetsocknameError(e2)) {
                OkioLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
                return;
            }
            throw e2;
        }
    }
}

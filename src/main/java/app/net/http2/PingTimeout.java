/*
 * A timeout for one HTTP/2 connection. When it expires, it calls closeLater with CANCEL and then
 * queues a ping on the session unless an earlier ping is still unanswered. Expiry is reported as a
 * SocketTimeoutException.
 */
package app.net.http2;

import lambdas.TaskRunnable;
import tasks.TaskQueues;
import text.Strings;
import timeouts.TimeoutBase;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTimeout extends TimeoutBase {
    public final DailyChallengeProgress connection;

    public PingTimeout(DailyChallengeProgress connection) {
        this.connection = connection;
    }

    @Override
    public final IOException newTimeoutException(IOException exception) {
        // The exception passed in, if any, becomes the cause, so the original failure stays in the
        // stack trace.
        SocketTimeoutException exception2 = new SocketTimeoutException("timeout");
        if (exception != null) {
            exception2.initCause(exception);
        }
        return exception2;
    }

    @Override
    public final void timedOut() {
        // closeLater is called before the ping check, so it happens even when a ping is already
        // outstanding.
        this.connection.closeLater(ErrorCallbackTask.CANCEL);
        PeerConnection session = this.connection.session;
        synchronized (session) {
            // The counters are read and updated under the session monitor so concurrent timeouts
            // agree on whether a ping is outstanding. With requested 3 and acknowledged 2, nothing
            // is sent. With both at 3, requested becomes 4 and a deadline is set.
            long acknowledged = session.acknowledgedCount;
            long requested = session.requestedCount;
            // A ping is still awaiting its answer
            if (acknowledged < requested) {
                return;
            }
            session.requestedCount = requested + 1L;
            // 1000000000 nanoseconds is one second, so the deadline is one second from now.
            session.deadlineNanos = System.nanoTime() + 1000000000;
        }
        // The ping task is queued outside the lock, under the session's name with the suffix "
        // ping".
        TaskQueues.execute(session.taskQueue, Strings.concat(new StringBuilder(), session.name, " ping"), new TaskRunnable(session, 26));
    }

    /**
     * exit() returning true means the timeout fired, and a SocketTimeoutException is thrown. Every
     * throwable goes through sneakyThrow, so a checked IOException leaves this method even though
     * it is not declared.
     */
    public final void exitAndThrowIfTimedOut() {
        try {
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

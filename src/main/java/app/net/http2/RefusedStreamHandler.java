/*
 * Closes every connection passed to onStream at once, with REFUSED_STREAM and a null second
 * argument.
 */
package app.net.http2;

public final class RefusedStreamHandler extends CommissionSpec {
    @Override
    public final void onStream(DailyChallengeProgress connection) {
        connection.close(ErrorCallbackTask.REFUSED_STREAM, null);
    }
}

/*
 * Checked exception without a message that keeps the RemoteDataResponse it concerns in item for
 * the catcher.
 */
package app.error3;

public final class FeedItemError extends Exception {
    public final RemoteDataResponse item;

    public FeedItemError(RemoteDataResponse remoteDataResponse) {
        this.item = remoteDataResponse;
    }
}

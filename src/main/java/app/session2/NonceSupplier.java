/*
 * Starts a download event keyed by a fresh random long. createFlow emits a FileDownloadRequest
 * carrying the nonce and the metadata on the owner's first channel. It then returns a Flow2 built
 * around an EventSnapshotLambda that holds the same owner and nonce. The owner must be an
 * EventChannelHolder, or the cast throws ClassCastException.
 */
package app.session2;

import kotlin.Unit;

import app.action3.Producer;
import app.collect.Flow2;
import app.flowfilter.EventChannelHolder;
import app.flowfilter.EventSnapshotLambda;
import download.FileDownloadMetadata;
import download.FileDownloadRequest;

import java.security.SecureRandom;

public final class NonceSupplier implements Producer {
    public final FlowHolder owner;

    public NonceSupplier(FlowHolder flowHolder) {
        this.owner = flowHolder;
    }

    public final Flow2 createFlow(FileDownloadMetadata fileDownloadMetadata) {
        EventChannelHolder holder = (EventChannelHolder) this.owner;
        long nonce = new SecureRandom().nextLong();
        holder.firstChannel.tryEmit(new FileDownloadRequest(nonce, fileDownloadMetadata));
        EventSnapshotLambda lambda = new EventSnapshotLambda(holder, nonce);
        return new Flow2(lambda, 3);
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        return createFlow((FileDownloadMetadata) (Object) Unit.INSTANCE);
    }
}

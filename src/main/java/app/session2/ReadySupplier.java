/*
 * invoke reads a long id from a FileDownloadId and emits a new FileDownloadId wrapping it on the
 * owner's third channel. It then returns a Flow2 around a SettingsSnapshotLambda that holds the
 * owner and that id.
 */
package app.session2;

import kotlin.Unit;

import app.action3.Producer;
import app.collect.Flow2;
import app.flowfilter.EventChannelHolder;
import app.flowfilter.SettingsSnapshotLambda;
import download.FileDownloadId;

public final class ReadySupplier implements Producer {
    public final FlowHolder owner;

    public ReadySupplier(FlowHolder flowHolder) {
        this.owner = flowHolder;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        FileDownloadId fileDownloadId = (FileDownloadId) (Object) Unit.INSTANCE;
        EventChannelHolder holder = (EventChannelHolder) this.owner;
        long id;
        // The id is assigned inside the argument, so the emitted value and the lambda share it.
        holder.thirdChannel.tryEmit(new FileDownloadId(id = fileDownloadId.getValue()));
        SettingsSnapshotLambda lambda = new SettingsSnapshotLambda(holder, id);
        return new Flow2(lambda, 3);
    }
}

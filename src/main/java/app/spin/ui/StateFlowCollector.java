/*
 * Handles values emitted by three flows, one per variant, on behalf of a NetworkStateTracker and a
 * ViewModelHolder. Variant 0 turns each Unit emission into a car status sent on the tracker's
 * monitor channel. Variants 1 and 2 start a background job for each emitted spin value, scoped
 * through the holder.
 */
package app.spin.ui;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.d0_2;

import kotlin.coroutines.Continuation;

public final class StateFlowCollector implements FlowCollector {
    public final int variant;
    public final NetworkStateTracker tracker;
    public final activity.ViewModelHolder holder;

    public StateFlowCollector(NetworkStateTracker networkStateTracker, activity.ViewModelHolder viewModelHolder, int variant) {
        this.variant = variant;
        this.tracker = networkStateTracker;
        this.holder = viewModelHolder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                kotlin.Unit unit = (kotlin.Unit) obj;
                monitoring.NetworkMonitor networkMonitor = this.tracker.monitor;
                int status = new biometrics.ViewHolderRef(new callbacks.ErrorCallbackTask(this.holder, 1)).value();
                // Status mapping: 0 gives EventData, 11 gives ActiveStatus, and anything else, for
                // example 3, gives UnavailableStatus.
                app.spin2.CarStatus result = status != 0 ? status != 11 ? app.spin2.UnavailableStatus.INSTANCE : app.spin2.ActiveStatus.INSTANCE : app.spin2.EventData.INSTANCE;
                // The getClass calls here serve only to throw on a null monitor or tracker.
                networkMonitor.getClass();
                networkMonitor.channel.send(result);
                return kotlin.Unit.INSTANCE;
            case 1:
                String value = ((app.spin2.Spin) obj).value;
                NetworkStateTracker networkStateTracker = this.tracker;
                networkStateTracker.getClass();
                activity.ViewModelHolder scope = this.holder;
                // launch returns at once, so emit finishes before SpinJob runs and does not wait
                // for it; each emitted Spin starts its own job.
                BuildersKt.launch(d0_2.j(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpinJob(networkStateTracker, scope, value, null));
                return kotlin.Unit.INSTANCE;
            default:
                // Default branch, reached for variant 2 and any other value, expects an
                // EncryptedSpin and passes its payload and its inner spin value to
                // EncryptedSpinJob.
                app.spin2.EncryptedSpin encryptedSpin = (app.spin2.EncryptedSpin) obj;
                String spin = encryptedSpin.getSpin().value;
                NetworkStateTracker stateTracker = this.tracker;
                stateTracker.getClass();
                activity.ViewModelHolder viewModelHolder = this.holder;
                BuildersKt.launch(d0_2.j(viewModelHolder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EncryptedSpinJob(stateTracker, encryptedSpin.payload, viewModelHolder, spin, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}

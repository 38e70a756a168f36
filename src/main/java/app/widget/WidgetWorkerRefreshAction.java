/*
 * A suspend lambda that hands per-URL work for a VehicleStatus to G_2.D in the scope it is run
 * with. The parking position URL goes to a WorkerRefreshCoroutine and the render URL to a
 * WorkerSyncCoroutine, each only when present. It returns the value from the render call, or null.
 */
package app.widget;

import Bu.B0_2;
import kotlinx.coroutines.CoroutineScope;
import Bu.G_2;
import cz.beldavik.prinenix.feature.widget.system.LocalWidgetWorker;
import data.store.VehicleStatus;
import data.store.WidgetParking;
import java.net.URL;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class WidgetWorkerRefreshAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final VehicleStatus widgetData;
    public final LocalWidgetWorker worker;
    public Object scope;

    public WidgetWorkerRefreshAction(VehicleStatus vehicleStatus, LocalWidgetWorker localWidgetWorker, Continuation continuation) {
        super(2, continuation);
        this.widgetData = vehicleStatus;
        this.worker = localWidgetWorker;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WidgetWorkerRefreshAction action = new WidgetWorkerRefreshAction(this.widgetData, this.worker, continuation);
        // Keeps the receiver given to invoke, so invokeSuspend uses that scope for both calls.
        action.scope = value;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        du.a_2 coroutineSingletons = du.a_2.COROUTINE_SUSPENDED;
        oa.s_2.d(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        VehicleStatus vehicleStatus = this.widgetData;
        WidgetParking widgetParking = vehicleStatus.getParking();
        B0_2 job = null;
        LocalWidgetWorker localWidgetWorker = this.worker;
        // Both the parking object and its position must be non-null; if either is missing, this
        // call is skipped. Its result is never kept.
        if (widgetParking != null) {
            URL url = widgetParking.getPosition();
            if (url != null) {
                G_2.D(coroutineScope, null, null, new WorkerRefreshCoroutine(localWidgetWorker, url, null), 3);
            }
        }
        // Checked independently of parking: with no parking but a render URL, only the sync call
        // happens and its value is returned.
        URL url2 = vehicleStatus.getRender();
        if (url2 != null) {
            job = G_2.D(coroutineScope, null, null, new WorkerSyncCoroutine(localWidgetWorker, url2, null), 3);
        }
        return job;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WidgetWorkerRefreshAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}

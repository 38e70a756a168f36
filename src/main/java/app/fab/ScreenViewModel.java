/*
 * View model over FabState whose constructor stores its collaborators and then starts two
 * coroutines: FabItemsCollector, given the trip flow collector, and LocationCheckSuspend, given
 * the permission checker. Those two inputs are not kept as fields and are held only by the
 * coroutines.
 */
package app.fab;

import androidx.lifecycle.ViewModelKt;
import app.action.EmitUnitAction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.fab.store.FabStore;
import app.location3.LocationRepository;
import app.location3.TripFlowCollector;
import app.deeplink3.EventSource;
import app.permission.PermissionChecker2;
import app.state5.BaseViewModel;

public final class ScreenViewModel extends BaseViewModel<FabState> {
    public final EmitUnitAction policy;
    public final EventSource eventSource;
    public final LocationRepository navigator;
    public final FabStore store;

    public ScreenViewModel(TripFlowCollector collector,
                    PermissionChecker2 permissionChecker,
                    EmitUnitAction policy,
                    EventSource eventSource,
                    LocationRepository navigator,
                    FabStore store) {
        super(new FabState(3, null));
        this.policy = policy;
        this.eventSource = eventSource;
        this.navigator = navigator;
        this.store = store;

        // Fields are assigned first so both coroutines find them set when they start.
        runAction(new FabItemsCollector(collector, this, null));

        // Launched directly in viewModelScope, so it is cancelled when the view model is cleared.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new LocationCheckSuspend(this, permissionChecker, null)
        );
    }
}

/*
 * Starts with a BadgeState built from null. The constructor launches a CollectSourceJob over the
 * SourceGetter through runAction.
 */
package app.parking3;

import app.places.MapChargingFilterAction;
import app.places.SourceGetter;
import app.state5.BaseViewModel;

public final class ParkingViewModel extends BaseViewModel<BadgeState> {
    public final MapChargingFilterAction repository;

    public ParkingViewModel(SourceGetter sourceGetter, MapChargingFilterAction mapChargingFilterAction) {
        super(new BadgeState(null));
        this.repository = mapChargingFilterAction;
        runAction(new CollectSourceJob(sourceGetter, this, null));
    }

    /** The filter chip: the map's charging station filter opens. */
    public final void onFilter() {
        // Calls the MapChargingFilterAction directly, without reading or changing this view
        // model's state.
        repository.invoke();
    }
}

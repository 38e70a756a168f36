/*
 * When invoked, sets the stateFlow of the held ViewStateHolder, cast to ResettableFlow, and
 * returns Unit; a host of any other type makes that cast throw ClassCastException.
 */
package map.poi;

import kotlin.Unit;

import app.action3.Producer;
import app.pairing.ResettableFlow;
import app.places2.VenueDetails;

public final class StoreUpdateAction implements Producer {
    public final ViewStateHolder host;

    public StoreUpdateAction(ViewStateHolder viewStateHolder) {
        this.host = viewStateHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VenueDetails venueDetails = (VenueDetails) (Object) unit;
        ((ResettableFlow) host).stateFlow.setValue(venueDetails);
        return unit;
    }
}

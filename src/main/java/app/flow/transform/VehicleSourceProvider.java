/*
 * Producer whose invoke turns the UserNameFetcher into a flow and collects it with a
 * ParkingStateFlow holding this provider in the second slot and the number 21.
 */
package app.flow.transform;

import app.account2.UserNameFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.collect.FlowUtils;
import app.parking.ParkingStateFlow;

public final class VehicleSourceProvider implements Producer {

    public final UserNameFetcher source;
    public final VehicleSourceFactory mapper;

    public VehicleSourceProvider(UserNameFetcher source, VehicleSourceFactory mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object invoke() {
        // The source goes through asFlow here, while the sibling producers use flowOf.
        return FlowUtils.collectWith(FlowHelper.asFlow(source), new ParkingStateFlow(null, this, 21));
    }
}

/*
 * Builds a connection log line when invoked: index 0 gives the disconnect message and any other
 * index gives the connect message, each quoting the value VehicleKt.getVin reads from
 * owner.vehicle at call time.
 */
package app.vehicle.events;

import app.format.ValueHelpers;
import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.VehicleKt;

public final class LogMessageProvider implements Function0 {
    public final int index;
    public final VehicleConnection owner;

    public LogMessageProvider(VehicleConnection obstacleArea, int i) {
        this.index = i;
        this.owner = obstacleArea;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The three parts go to ValueHelpers.concat3 in order: the prefix, the value from
                // VehicleKt.getVin, then the closing quote and ellipsis.
                return ValueHelpers.concat3("disconnect(): Disconnecting from '", VehicleKt.getVin(this.owner.vehicle), "'...");
            default:
                return ValueHelpers.concat3("connect(): Connection to '", VehicleKt.getVin(this.owner.vehicle), "'...");
        }
    }
}

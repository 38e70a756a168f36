/*
 * Holder that implements ValuesProvider over one field: setValues replaces the stored values and
 * getValues returns that same reference, which is null before the first set. getFlow returns the
 * public dispatch field, which is null until a caller assigns it.
 */
package app.di.modules5;

import app.drive.LambdaDispatch;


import state.ScenarioStateBase;
import kotlin.jvm.functions.Function1;

public final class ValuesHolder extends ScenarioStateBase implements ValuesProvider {
    public ParkingFinishedStateValues values;
    public LambdaDispatch dispatch;

    @Override
    public final void setValues(ParkingFinishedStateValues parkingFinishedStateValues) {
        this.values = parkingFinishedStateValues;
    }

    @Override
    public final Function1 getFlow() {
        return this.dispatch;
    }

    @Override
    public final ParkingFinishedStateValues getValues() {
        return this.values;
    }
}

/*
 * Keeps the paused state of the static LegalTextScreens.sendRequests: a saved VehicleDaoSet and
 * list, the resumed value and a label. invokeSuspend stores the value, sets the label's sign bit
 * and calls sendRequests again with three nulls and itself.
 */
package app.vehicle7;

import app.screens2.LegalTextScreens;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class ModificationsContinuation extends ContinuationBase {
    public VehicleDaoSet savedSet;
    public List savedList;
    public Object result;
    public int label;

    public ModificationsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LegalTextScreens.sendRequests((String) null, (CarSeatRecord) null, (LegalText) null, this);
    }
}

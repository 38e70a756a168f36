/*
 * Restart block for five composables with six arguments each, held in type-erased fields: a
 * subject, two Object values, two booleans and a Function callback. Each constructor fixes one
 * layout of these fields. invoke casts them back to the types its classId expects and calls the
 * target with updateChangedFlags(changed | 1). Constructor and classId must agree, otherwise a
 * cast in invoke throws ClassCastException when the scope recomposes.
 */
package app.actions;

import java.util.List;
import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.climate4.PlanCard;

import app.drive.DriveState;

import app.screens2.DriveActivationKt;
import app.screens2.ScenarioSelectionKt;

import app.ui10.ResultMapper;
import app.ui9.DetailScreens;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    // Selects the composable that invoke() calls.
    public final int classId;
    /**
     * Judging by the casts in invoke, this is a List for id 0, a G0.m_2 for ids 1 and 2, a c_2 for
     * id 3 and a PlanCard for id 4.
     */
    public final Object subject;
    public final Object firstValue;
    public final boolean firstFlag;
    public final Object secondValue;
    public final boolean secondFlag;
    /**
     * Cast to Function1 for ids 0, 2, 3 and 4 but to Function0 for id 1, so its stored type must
     * follow the id.
     */
    public final Function callback;
    public final int changed;

    /**
     * Fixes classId 2 for scenarioSelection. Its parameter order matches that call.
     */
    public ContentLambda2(G0.m_2 subject, Set firstValue, boolean firstFlag, DriveState secondValue, boolean secondFlag, Function1 callback, int changed) {
        this.classId = 2;
        this.subject = subject;
        this.firstValue = firstValue;
        this.firstFlag = firstFlag;
        this.secondValue = secondValue;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Fixes classId 3. Here callback comes before secondFlag, which matches scenarioHintColumn's
     * argument order.
     */
    public ContentLambda2(androidx.compose.foundation.layout.c_2 subject, Set firstValue, boolean firstFlag, DriveState secondValue, Function1 callback, boolean secondFlag, int changed) {
        this.classId = 3;
        this.subject = subject;
        this.firstValue = firstValue;
        this.firstFlag = firstFlag;
        this.secondValue = secondValue;
        this.callback = callback;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    /**
     * The only constructor that takes a classId. firstValue and secondValue are Function0 here,
     * which fits only ids 0 and 1, since ids 2 and 3 cast firstValue to Set.
     */
    public ContentLambda2(Object subject, boolean firstFlag, boolean secondFlag, Function0 firstValue, Function0 secondValue, Function callback, int changed, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Fixes classId 4, which the default branch handles. Here secondValue is a G0.m_2 and
     * firstValue a Function0, unlike the other layouts.
     */
    public ContentLambda2(PlanCard subject, boolean firstFlag, boolean secondFlag, G0.m_2 secondValue, Function0 firstValue, Function1 callback, int changed) {
        this.classId = 4;
        this.subject = subject;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondValue = secondValue;
        this.firstValue = firstValue;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For id 0 the subject must be a List, and both Object fields must hold Function0
                // values.
                List list = (List) this.subject;
                boolean z = this.firstFlag;
                boolean z2 = this.secondFlag;
                Function0 function0 = (Function0) this.firstValue;
                Function0 function02 = (Function0) this.secondValue;
                Function1 function1 = (Function1) this.callback;
                DetailScreens.GroupedList(list, z, z2, function0, function02, function1, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For id 1 all three function fields are cast to Function0, so the callback must
                // take no arguments.
                DriveActivationKt.ParkInButtonSection((G0.m_2) this.subject, this.firstFlag, this.secondFlag, (Function0) this.firstValue, (Function0) this.secondValue, (Function0) this.callback, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScenarioSelectionKt.scenarioSelection((G0.m_2) this.subject, (Set) this.firstValue, this.firstFlag, (DriveState) this.secondValue, this.secondFlag, (Function1) this.callback, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScenarioSelectionKt.scenarioHintColumn((androidx.compose.foundation.layout.c_2) this.subject, (Set) this.firstValue, this.firstFlag, (DriveState) this.secondValue, (Function1) this.callback, this.secondFlag, composer4, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            // Reached for id 4 and for any id not listed. It uses getClass() as its null check on
            // the Integer, and secondValue is not a DriveState here.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function03 = (Function0) this.firstValue;
                Function1 function12 = (Function1) this.callback;
                ResultMapper.render((PlanCard) this.subject, this.firstFlag, this.secondFlag, (G0.m_2) this.secondValue, function03, function12, composer5, iUpdateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}

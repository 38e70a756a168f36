package app.meldenor.flow;

import app.account2.HolderResetAction;
import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import kotlin.Unit;
import org.koin.java.KoinJavaComponent;

/**
 * Producer that navigates to the license plate screen with Maps as the second action.
 */
public final class OpenLicensePlate implements Producer {
    public final DragMath navigator;

    public OpenLicensePlate(DragMath dragMath) {
        this.navigator = dragMath;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        // The enrolment's plate step adds a car: no VIN left in the shared holder by an edit
        KoinJavaComponent.<HolderResetAction>get(HolderResetAction.class).invoke();
        ((Navigator) this.navigator).emit(new ForwardEvent(ActionKind.MeldeNorLicensePlate, true, ActionKind.Maps, false, null, false));
        return Unit.INSTANCE;
    }
}

package app.parking.data;

import app.account2.HolderResetAction;
import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import kotlin.Unit;
import org.koin.java.KoinJavaComponent;
import app.flags3.Navigator;

public final class OpenLicensePlate implements Producer {
    public final MeldeNorFlags navigator;

    public OpenLicensePlate(MeldeNorFlags meldeNorFlags) {
        this.navigator = meldeNorFlags;
    }

    @Override
    public final Object invoke() {
        // The enrolment's plate step adds a car: no VIN left in the shared holder by an edit
        KoinJavaComponent.<HolderResetAction>get(HolderResetAction.class).invoke();
        Navigator navigator = (Navigator) this.navigator;
        // Opens the license plate screen with Settings as the target of the back stack handling.
        navigator.emit(new ForwardEvent(ActionKind.MeldeNorLicensePlate, true, ActionKind.Settings, false, null, false));
        return Unit.INSTANCE;
    }
}

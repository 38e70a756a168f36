/*
 * Emits a ForwardEvent for the MeldeNorConsent destination, passing true with Maps as the second
 * ActionKind, where card enrollment passes Settings. The stored MeldeNorFlags must be a Navigator.
 */
package app.parking.data;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import kotlin.Unit;
import app.flags3.Navigator;

public final class OpenMeldeNorConsent implements Producer {
    public final MeldeNorFlags navigator;

    public OpenMeldeNorConsent(MeldeNorFlags meldeNorFlags) {
        this.navigator = meldeNorFlags;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        navigator.emit(new ForwardEvent(ActionKind.MeldeNorConsent, true, ActionKind.Maps, false, null, false));
        return Unit.INSTANCE;
    }
}

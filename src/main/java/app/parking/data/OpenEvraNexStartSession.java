/*
 * Goes straight to the EvraNexStartSession destination through navigateTo, where the enrollment
 * producers emit a ForwardEvent instead; the stored MeldeNorFlags must be a Navigator for the cast
 * to succeed.
 */
package app.parking.data;

import app.action3.Producer;
import app.analytics3.ActionKind;
import kotlin.Unit;
import app.flags3.Navigator;

public final class OpenEvraNexStartSession implements Producer {
    public final MeldeNorFlags navigator;

    public OpenEvraNexStartSession(MeldeNorFlags meldeNorFlags) {
        this.navigator = meldeNorFlags;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        navigator.navigateTo(ActionKind.EvraNexStartSession);
        return Unit.INSTANCE;
    }
}

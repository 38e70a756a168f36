/*
 * Emits a ForwardEvent for MapParking with every flag false and no second ActionKind. The
 * enrollment and consent events, by contrast, pass true together with a second ActionKind.
 */
package app.parking.data;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import kotlin.Unit;
import app.flags3.Navigator;

public final class OpenMapParking implements Producer {
    public final MeldeNorFlags navigator;

    public OpenMapParking(MeldeNorFlags meldeNorFlags) {
        this.navigator = meldeNorFlags;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        navigator.emit(new ForwardEvent(ActionKind.MapParking, false, null, false, null, false));
        return Unit.INSTANCE;
    }
}

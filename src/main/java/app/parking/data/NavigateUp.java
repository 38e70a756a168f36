/*
 * Moves the navigator up one screen when invoked and returns Unit; the stored MeldeNorFlags must
 * also be a Navigator, or the cast throws ClassCastException.
 */
package app.parking.data;

import app.action3.Producer;
import kotlin.Unit;
import app.flags3.Navigator;

public final class NavigateUp implements Producer {
    public final MeldeNorFlags navigator;

    public NavigateUp(MeldeNorFlags meldeNorFlags) {
        this.navigator = meldeNorFlags;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.navigator).navigateUp();
        return Unit.INSTANCE;
    }
}

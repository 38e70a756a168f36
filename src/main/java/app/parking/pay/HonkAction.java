/*
 * Producer that opens the honk screen through the held ProfileStore, used as a Navigator, and
 * returns Unit.
 */
package app.parking.pay;

import app.action3.Producer;
import app.flags3.Navigator;

import kotlin.Unit;

public final class HonkAction implements Producer {
    /**
     * This object must also be a Navigator, or invoke throws ClassCastException.
     */
    public final ProfileStore viewModel;

    public HonkAction(ProfileStore viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ((Navigator) viewModel).openHonkScreen();
        return Unit.INSTANCE;
    }
}

/*
 * Producer that, when invoked, navigates through the held ProfileStore to
 * ActionKind.EvraNexSessionDetail and returns Unit.
 */
package app.parking.pay;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

import kotlin.Unit;

public final class ClearSessionAction implements Producer {
    /**
     * This object must also implement Navigator, because invoke casts it; otherwise invoke throws
     * ClassCastException.
     */
    public final ProfileStore viewModel;

    public ClearSessionAction(ProfileStore viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.viewModel).navigate(ActionKind.EvraNexSessionDetail);
        return Unit.INSTANCE;
    }
}

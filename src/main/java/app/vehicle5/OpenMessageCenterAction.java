/*
 * Opens the message center. invoke casts the held ReaderContext to Navigator, navigates to
 * ActionKind.MessageCenter and returns Unit. If the context does not implement Navigator, a
 * ClassCastException is thrown.
 */
package app.vehicle5;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

import kotlin.Unit;

public final class OpenMessageCenterAction implements Producer {

    public final ReaderContext viewModel;

    public OpenMessageCenterAction(ReaderContext viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.viewModel).navigate(ActionKind.MessageCenter);
        return Unit.INSTANCE;
    }
}

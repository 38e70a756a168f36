/*
 * Navigates to the demo garage. invoke casts the held ReaderContext to Navigator, so a context
 * that is not a Navigator throws ClassCastException. It then sends a ForwardEvent for
 * ActionKind.DemoGarage and returns Unit.
 */
package app.vehicle5;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.analytics3.ForwardEvent;

import app.flags3.Navigator;

import kotlin.Unit;

public final class OpenDemoGarageAction implements Producer {

    public final ReaderContext viewModel;

    public OpenDemoGarageAction(ReaderContext viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.viewModel).navigate(new ForwardEvent(ActionKind.DemoGarage, false, null, false, null, true, 30));
        return Unit.INSTANCE;
    }
}

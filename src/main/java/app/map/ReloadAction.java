/*
 * Producer that passes the wrapped EmitStatusAction to FlowHelper.run and then returns Unit,
 * whatever run did with it.
 */
package app.map;

import kotlin.Unit;

import app.action3.FlowHelper;
import app.action3.Producer;

public final class ReloadAction implements Producer {

    public final EmitStatusAction viewModel;

    public ReloadAction(EmitStatusAction viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        FlowHelper.run(viewModel);
        return Unit.INSTANCE;
    }
}

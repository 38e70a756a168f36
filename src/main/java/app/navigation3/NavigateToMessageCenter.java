/*
 * Producer that sends its view model, cast to Navigator, to the MessageCenter destination and
 * returns Unit because it has no result.
 */
package app.navigation3;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class NavigateToMessageCenter implements Producer {

    public final ViewModelBase viewModel;

    public NavigateToMessageCenter(ViewModelBase viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        ((Navigator) viewModel).navigate(ActionKind.MessageCenter);

        return Unit.INSTANCE;
    }
}

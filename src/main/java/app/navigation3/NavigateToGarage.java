/*
 * Producer that navigates to the Garage destination and returns Unit; the view model must also
 * implement Navigator, or the cast fails.
 */
package app.navigation3;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class NavigateToGarage implements Producer {

    public final ViewModelBase viewModel;

    public NavigateToGarage(ViewModelBase viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        ((Navigator) viewModel).navigate(ActionKind.Garage);

        return Unit.INSTANCE;
    }
}

/*
 * Producer that casts the view model to Navigator, navigates to OrderedVehicleDetails and returns
 * Unit; a view model that is not a Navigator throws.
 */
package app.navigation3;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class NavigateToOrderedVehicleDetails implements Producer {

    public final ViewModelBase viewModel;

    public NavigateToOrderedVehicleDetails(ViewModelBase viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        ((Navigator) viewModel).navigate(ActionKind.OrderedVehicleDetails);

        return Unit.INSTANCE;
    }
}

/*
 * Writes a value into the PoiFilterViewModel's filter flow and returns Unit; source must be a
 * PoiFilterViewModel.
 */
package app.places;

import app.action3.Producer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import app.places2.PoiFilter;
import app.poi2.PoiFilterViewModel;

public final class ResetStateAction implements Producer {
  public final StateHolderSource source;

  public ResetStateAction(final StateHolderSource source) {
    this.source = source;
  }

  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    PoiFilter filter = (PoiFilter)(Object)unit;
    PoiFilterViewModel viewModel = ((PoiFilterViewModel)source);
    // Dereferencing the view model fails fast with NullPointerException when source is null,
    // before the flow is touched.
    viewModel.getClass();
    MutableStateFlow filterFlow = viewModel.filterFlow;
    filterFlow.setValue(filter);
    return unit;
  }
}

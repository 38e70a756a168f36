/*
 * Resets the view model's filter flow to PoiFilterViewModel.defaultFilter and returns Unit; source
 * must be a PoiFilterViewModel, or the cast throws ClassCastException.
 */
package app.places;

import app.action3.Producer;
import kotlin.Unit;
import app.poi2.PoiFilterViewModel;

public final class ClearStateAction implements Producer {
  public final StateHolderSource source;

  public ClearStateAction(final StateHolderSource source) {
    this.source = source;
  }

  public final Object invoke() {
    PoiFilterViewModel viewModel = ((PoiFilterViewModel)source);
    viewModel.filterFlow.setValue(PoiFilterViewModel.defaultFilter);
    return Unit.INSTANCE;
  }
}

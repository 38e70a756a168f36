/*
 * Zero-argument function with four behaviours chosen by $id. It builds a ButtonClickEvent or a
 * ToggleClickEvent holding text looked up through the view model's timeProvider, or it starts the
 * dealer use case and returns Unit.
 */
package app.flow.map;

import app.collect.FlowUtils;

import app.coroutine.LoadingParams;

import app.polling.AndroidResources;

import analytics2.ButtonClickEvent;

import analytics2.ToggleClickEvent;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StringSupplier implements Function0 {
    public final int $id;
    public final VentilationViewModel this$0;

    public StringSupplier(VentilationViewModel ventilationViewModel, int i) {
        this.$id = i;
        this.this$0 = ventilationViewModel;
    }

    @Override
    public final Object invoke() {
        Object buttonClickEvent;
        switch (this.$id) {
            case 0:
                // timeProvider is cast to AndroidResources to read text; an object of another type
                // throws ClassCastException.
                buttonClickEvent = new ButtonClickEvent(((AndroidResources) this.this$0.timeProvider).getString(2131886116));
                break;
            case 1:
                // Case 1 and the default both build ToggleClickEvent but with opposite flags:
                // false here, true in the default.
                buttonClickEvent = new ToggleClickEvent(((AndroidResources) this.this$0.timeProvider).getString(2131886111), false);
                break;
            case 2:
                VentilationViewModel ventilationViewModel = this.this$0;
                // The flow from execute(new LoadingParams(false)) goes to FlowUtils.launchIn with
                // the view model scope, and invoke returns Unit without waiting on it.
                FlowUtils.launchIn(ventilationViewModel.getDealerUseCase().execute(new LoadingParams(false)), ViewModelKt.getViewModelScope(ventilationViewModel));
                buttonClickEvent = Unit.INSTANCE;
                break;
            default:
                // Covers ids 3 and up and any negative id.
                buttonClickEvent = new ToggleClickEvent(((AndroidResources) this.this$0.timeProvider).getString(2131886110), true);
                break;
        }
        return buttonClickEvent;
    }
}

/*
 * Builds a ButtonClickEvent from one of four string resources of the AirConditionerViewModel. kind
 * picks the resource id, and the view model's appSettings turns it into the resource entry name
 * through AndroidResources.getResourceEntryName2.
 */
package app.climate4;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;

public final class ErrorMessageSupplier implements Function0 {
    public final int kind;
    public final AirConditionerViewModel viewModel;

    public ErrorMessageSupplier(AirConditionerViewModel vm, int type) {
        kind = type;
        viewModel = vm;
    }

    public final Object invoke() {
        String str;
        switch (kind) {
            case 0:
                // appSettings is cast to AndroidResources for each call, so any other
                // implementation throws ClassCastException here.
                str = ((AndroidResources) (viewModel.appSettings)).getResourceEntryName2(2131886132);
                return new ButtonClickEvent(str);
            case 1:
                str = ((AndroidResources) (viewModel.appSettings)).getResourceEntryName2(2131886180);
                return new ButtonClickEvent(str);
            case 2:
                str = ((AndroidResources) (viewModel.appSettings)).getResourceEntryName2(2131886131);
                return new ButtonClickEvent(str);
            // Every kind other than 0, 1 and 2, including negative values, uses this id.
            default:
                str = ((AndroidResources) (viewModel.appSettings)).getResourceEntryName2(2131886133);
                return new ButtonClickEvent(str);
        }
    }
}

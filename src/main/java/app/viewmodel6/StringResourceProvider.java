/*
 * Builds a ButtonClickEvent from a resource entry name looked up on the owner's string resolver.
 * Variant 0 uses one resource id and any other variant uses another. The resolver is cast to
 * AndroidResources on every call, so a resolver of another type throws ClassCastException.
 */
package app.viewmodel6;

import analytics2.ButtonClickEvent;

import app.polling.AndroidResources;

import kotlin.jvm.functions.Function0;

public final class StringResourceProvider implements Function0 {
    public final int variant;
    public final ScreenViewModel owner;

    public StringResourceProvider(ScreenViewModel screenViewModel, int i) {
        this.variant = i;
        this.owner = screenViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AndroidResources resources = ((AndroidResources) this.owner.stringResolver);
                return new ButtonClickEvent(resources.getResourceEntryName2(2131886789));
            default:
                AndroidResources resources2 = ((AndroidResources) this.owner.stringResolver);
                return new ButtonClickEvent(resources2.getResourceEntryName2(2131886798));
        }
    }
}

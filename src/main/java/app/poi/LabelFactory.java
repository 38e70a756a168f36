/*
 * Builds an analytics event each time it is invoked, using the PoiDetailViewModel's string
 * provider. Kind 0 gives a ButtonClickEvent carrying one resource's entry name. Every other kind
 * gives a CtaClickEvent with another resource's entry name plus the fixed text "Directions".
 */
package app.poi;

import analytics2.ButtonClickEvent;

import analytics2.CtaClickEvent;

import app.polling.AndroidResources;

import kotlin.jvm.functions.Function0;

public final class LabelFactory implements Function0 {
    public final int kind;
    public final PoiDetailViewModel config;

    public LabelFactory(PoiDetailViewModel poiDetailViewModel, int kind) {
        this.kind = kind;
        this.config = poiDetailViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            // stringProvider must be an AndroidResources or the cast throws. The name is looked up
            // on every invoke, not once at construction.
            return new ButtonClickEvent(((AndroidResources) this.config.stringProvider).getResourceEntryName2(2131887425));
            default:
            return new CtaClickEvent(((AndroidResources) this.config.stringProvider).getResourceEntryName2(2131887324), "Directions");
        }
    }
}

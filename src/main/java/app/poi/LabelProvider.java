/*
 * Produces a ButtonClickEvent on each invoke from a resource entry name read through the
 * repository's config. Kind 0 and every other kind differ only in which resource id is looked up.
 */
package app.poi;

import analytics2.ButtonClickEvent;

import app.polling.AndroidResources;

import kotlin.jvm.functions.Function0;

public final class LabelProvider implements Function0 {
    public final int kind;
    public final PoiDetailsRepository config;

    public LabelProvider(PoiDetailsRepository poiDetailsRepository, int kind) {
        this.kind = kind;
        this.config = poiDetailsRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            // config.config must be an AndroidResources, otherwise both branches throw
            // ClassCastException.
            return new ButtonClickEvent(((AndroidResources) this.config.config).getResourceEntryName2(2131886786));
            default:
            return new ButtonClickEvent(((AndroidResources) this.config.config).getResourceEntryName2(2131889567));
        }
    }
}

/*
 * Builds a new ButtonClickEvent named after a resource entry from the owner's string provider.
 * Kind 0 picks one resource id and any other kind picks the other.
 */
package app.resources2;

import kotlin.jvm.functions.Function0;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;

public final class StringResourceProvider implements Function0 {
    public final int kind;
    public final FeedbackViewModel owner;

    public StringResourceProvider(FeedbackViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // stringProvider is cast to AndroidResources, so a provider of another type throws
                // ClassCastException here.
                return new ButtonClickEvent(((AndroidResources) this.owner.stringProvider).getResourceEntryName2(2131886795));
            default:
                return new ButtonClickEvent(((AndroidResources) this.owner.stringProvider).getResourceEntryName2(2131886804));
        }
    }
}

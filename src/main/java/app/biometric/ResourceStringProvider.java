package app.biometric;

import analytics2.ButtonClickEvent;
import app.functions.ValueSupplier;
import app.polling.AndroidResources;

/**
 * Supplies a ButtonClickEvent built from one of three string resources. The resource is chosen by
 * the id given at construction and looked up through the owner view model's strings.
 */
public final class ResourceStringProvider implements ValueSupplier {
    public final int id;
    public final SpinPinsInitViewModel resources;

    public ResourceStringProvider(SpinPinsInitViewModel owner, int id) {
        this.id = id;
        this.resources = owner;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 each pick their own resource, and every other id, negative ones included,
        // falls to the default entry. The cast to AndroidResources throws ClassCastException if
        // strings is another implementation.
        switch (id) {
            case 0: return new ButtonClickEvent(
                    ((AndroidResources)resources.strings).getResourceEntryName2(2131889678)
                );
            case 1: return new ButtonClickEvent(
                    ((AndroidResources)resources.strings).getResourceEntryName2(2131886780)
                );
            default: return new ButtonClickEvent(
                    ((AndroidResources)resources.strings).getResourceEntryName2(2131886783)
                );
        }
    }
}

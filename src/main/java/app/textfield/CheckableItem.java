/*
 * An Item that pairs a checked flag with an icon lambda; getIcon returns the lambda as given.
 */
package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Item paired with a boolean checked state.
 */
public final class CheckableItem implements Item {

    public final String label;

    public final boolean checked;

    public final Function0<Unit> icon;

    @Override
    public final String getLabel() {
        return this.label;
    }

    public CheckableItem(boolean checked, Function0<Unit> icon) {
        super();
        this.checked = checked;
        this.icon = icon;
        // Label is fixed to null here, so getLabel returns null for every CheckableItem.
        this.label = null;
    }

    @Override
    public final Function0<Unit> getIcon() {
        return this.icon;
    }
}

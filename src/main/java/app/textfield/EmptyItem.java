package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The absence of an item: label null, icon null.
 */
public final class EmptyItem implements Item {

    /**
     * Always null; set once in the constructor.
     */
    public final String label;

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Function0<Unit> getIcon() {
        return null;
    }

    public EmptyItem() {
        super();
        this.label = null;
    }
}

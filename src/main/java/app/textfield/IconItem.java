/*
 * An Item carrying an ActionButtonState and an icon lambda; getIcon returns the lambda unchanged.
 */
package app.textfield;

import app.ui.action.ActionButtonState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IconItem implements Item {

    public final String label;

    public final ActionButtonState action;

    public final Function0<Unit> icon;

    @Override
    public final String getLabel() {
        return this.label;
    }

    public IconItem(ActionButtonState action, Function0<Unit> icon) {
        super();
        this.action = action;
        this.icon = icon;
        // Label is set to null, so getLabel yields null for every icon item.
        this.label = null;
    }

    @Override
    public final Function0<Unit> getIcon() {
        return this.icon;
    }
}

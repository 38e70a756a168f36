/*
 * An Item holding only an integer resource id. Its label and icon are always null, so getLabel and
 * getIcon both return null.
 */
package app.textfield;

import kotlin.jvm.functions.Function0;

public final class ResourceIcon implements Item {

    public final String label;

    public final int resId;

    public final Function0 icon;

    @Override
    public final String getLabel() {
        return this.label;
    }

    public ResourceIcon(int resId) {
        super();
        this.resId = resId;
        this.icon = null;
        this.label = null;
    }

    @Override
    public final Function0 getIcon() {
        return this.icon;
    }
}

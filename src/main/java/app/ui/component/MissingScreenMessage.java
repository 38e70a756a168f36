/*
 * Each invoke returns the message reporting that the component cannot be rendered because no
 * screen belongs to it. Both kind branches build the same text from the component's toString.
 */
package app.ui.component;

import app.components.Component;
import kotlin.jvm.functions.Function0;

public final class MissingScreenMessage implements Function0 {
    public final int kind;
    public final Component component;

    public MissingScreenMessage(Component component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null component does not throw here: string concatenation writes it as null.
                return "Unable to render " + this.component + " component. No screen is associated with this component.";
            default:
                return "Unable to render " + this.component + " component. No screen is associated with this component.";
        }

    }
}

/*
 * Returns the target's readOnlyFlag on every invoke; target must be a ToggleState or the cast
 * throws ClassCastException.
 */
package flow;

import app.action3.Producer;
import app.toggle.ToggleState;

public final class ProviderInvoker implements Producer {
    public final KeyStatus target;
    public ProviderInvoker(KeyStatus target) { this.target = target; }
    @Override
    public final Object invoke() {
        return ((ToggleState) this.target).readOnlyFlag;
    }
}

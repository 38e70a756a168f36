/*
 * Click action for a multi-FAB item that can record an expand state before running the item's own
 * click callback.
 */
package app.battery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ExpandToggleAction implements Function0 {
    public final boolean animate;
    public final MutableState expanded;
    public final boolean collapsed;
    public final MultiFabItem item;

    public ExpandToggleAction(boolean animate, MutableState expanded, boolean collapsed, MultiFabItem item) {
        this.animate = animate;
        this.expanded = expanded;
        this.collapsed = collapsed;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        if (this.animate) {
            // With animate true, a true collapsed stores Alert.Collapsed and a false one stores
            // Alert.Expanded; with animate false the state is left alone.
            Alert value = this.collapsed ? Alert.Collapsed : Alert.Expanded;
            MutableState mutableState = this.expanded;
            mutableState.setValue(value);
        }
        // Runs after the state write, so the state is already set even if getOnClick or the
        // callback throws.
        this.item.getOnClick().invoke();
        return Unit.INSTANCE;
    }
}

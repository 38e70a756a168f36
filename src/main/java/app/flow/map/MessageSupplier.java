/*
 * Zero-argument function that builds a ButtonClickEvent holding text. The text is looked up
 * through ControlViewModel's repository cast to AndroidResources, and $id picks which fixed id is
 * passed to getString.
 */
package app.flow.map;

import app.polling.AndroidResources;

import analytics2.ButtonClickEvent;

import kotlin.jvm.functions.Function0;

public final class MessageSupplier implements Function0 {
    public final int $id;
    public final ControlViewModel this$0;

    public MessageSupplier(ControlViewModel controlViewModel, int i) {
        this.$id = i;
        this.this$0 = controlViewModel;
    }

    @Override
    public final Object invoke() {
        ButtonClickEvent buttonClickEvent;
        // Ids 0 and 1 have their own branch; any other value, including negatives, takes the
        // default id.
        switch (this.$id) {
            case 0:
                // The cast throws ClassCastException if repository is not an AndroidResources.
                buttonClickEvent = new ButtonClickEvent(((AndroidResources) this.this$0.repository).getString(2131886111));
                break;
            case 1:
                buttonClickEvent = new ButtonClickEvent(((AndroidResources) this.this$0.repository).getString(2131886345));
                break;
            default:
                buttonClickEvent = new ButtonClickEvent(((AndroidResources) this.this$0.repository).getString(2131886110));
                break;
        }
        return buttonClickEvent;
    }
}

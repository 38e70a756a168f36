/*
 * Runs one of three actions for a PairingViewModel, chosen by index. Indexes 0 and 1 each resolve
 * a fixed string resource and wrap it in a ButtonClickEvent. Any other index dismisses the global
 * pairing state and the view model, then returns Unit.
 */
package app.permission3;

import analytics2.ButtonClickEvent;
import app.di33.ComposeScreensKt;
import app.polling.AndroidResources;
import app.resources.StringResource;
import kotlin.jvm.functions.Function0;
import rpa.PairingState;
import kotlin.Unit;

public final class PermissionMessageProvider implements Function0 {
    public final int index;
    public final PairingViewModel viewModel;

    public PermissionMessageProvider(PairingViewModel owner, int index) {
        this.index = index;
        viewModel = owner;
    }

    @Override
    public Object invoke() {
        // Cases 0 and 1 differ only in the resource ID they read. Negative indexes, and any index
        // above 1, fall to the default branch.
        switch (index) {
            case 0:
                {
                    StringResource resolver = viewModel.stringResource;
                    Object[] formatArgs = new Object[0];
                    // The string is read with no format arguments. The cast requires the view
                    // model's StringResource to be AndroidResources.
                    String message = ((AndroidResources) resolver).getString(2131886780, formatArgs);
                    return new ButtonClickEvent(message);
                }
            case 1:
                {
                    StringResource resolver = viewModel.stringResource;
                    Object[] formatArgs = new Object[0];
                    String message = ((AndroidResources) resolver).getString(2131886803, formatArgs);
                    return new ButtonClickEvent(message);
                }
            default:
                {
                    // The global pairing state may be null, so it is dismissed only when present.
                    // viewModel.dismiss still runs afterwards in every case.
                    PairingState pair = (PairingState) ComposeScreensKt.STATE.getValue();
                    if (pair != null) {
                        pair.dismiss();
                    }
                    viewModel.dismiss();
                    return Unit.INSTANCE;
                }
        }
    }
}

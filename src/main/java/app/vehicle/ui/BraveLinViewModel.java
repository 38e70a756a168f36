package app.vehicle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose3.ComposeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart blocks that R8 merged into one class: Compose runs one again to recompose its composable with the
 * changed flags it was first called with; kind picks the composable. Only the kinds callers build are here.
 */
public final class BraveLinViewModel implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;
    public final Object target;

    public BraveLinViewModel(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        switch (kind) {
            case 20:
                // The dialog's content view.
                ((ComposeDialog) target).Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("arm " + kind + " left out");
        }
    }
}

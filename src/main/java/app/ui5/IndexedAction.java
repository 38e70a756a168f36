package app.ui5;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import u0.e_2;
import u0.o_2;

/**
 * Recomposition callback that re-runs Content with the captured change flags.
 */
public final class IndexedAction implements Function2 {
    public final int kind;
    public final GridDialogFragment fragment;
    public final int changed;

    public IndexedAction(GridDialogFragment gridDialogFragment, int changed, int kind) {
        this.kind = kind;
        this.fragment = gridDialogFragment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o_2 current = (o_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // OR-ing 1 sets the lowest flag bit; for example changed 4 becomes 5.
                this.fragment.Content(current, e_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            default:
                this.fragment.Content(current, e_2.e0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Re-invokes one of two UrlLinksView composables with the URL list, index, modifier, spacing and
 * enabled flag captured at construction. Kind 0 selects UrlLinksSection and any other kind selects
 * UrlLinksPager. Both receive the same arguments in the same order, followed by the captured
 * defaults value and the captured changed value, which has bit 0 set and is passed through
 * updateChangedFlags.
 */
package app.ui4;

import app.ui10.UrlLinksView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {

    public final int kind;

    public final List urls;

    public final int index;

    public final Modifier modifier;

    public final float spacing;

    public final boolean enabled;

    public final int changed;

    public final int defaults;

    /**
     * kind is the last constructor parameter but the first field assigned; it must follow changed
     * and defaults, and because all three are ints, a wrong order still compiles.
     */
    public ProgressContent(List urls, int index, Modifier modifier, float spacing, boolean enabled, int changed, int defaults, int kind) {
        this.kind = kind;
        this.urls = urls;
        this.index = index;
        this.modifier = modifier;
        this.spacing = spacing;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For example, kind 1 and kind -1 both reach the pager.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.enabled;
                int i = this.defaults;
                UrlLinksView.UrlLinksSection(this.urls, this.index, this.modifier, this.spacing, z, (Composer) obj, updatedChanged, i);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UrlLinksView.UrlLinksPager(this.urls, this.index, this.modifier, this.spacing, this.enabled, (Composer) obj, updatedChanged2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}

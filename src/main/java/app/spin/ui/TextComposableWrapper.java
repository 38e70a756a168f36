/*
 * Restart lambda for the section card. It stores every argument of SectionCard and, when invoked
 * with a Composer, replays that call with the same values. The changed flags get bit 0 set and
 * pass through updateChangedFlags, while the force value is forwarded as stored.
 */
package app.spin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.StatusScreenKt;

public final class TextComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int $$forceRecomposition;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ String $title;
    public final /* synthetic */ int $level;
    public final /* synthetic */ String $subtitle;
    /**
     * Holds the Modifier passed fourth to SectionCard.
     */
    public final /* synthetic */ androidx.compose.ui.Modifier $colors;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ kotlin.jvm.functions.Function1 $onClick;
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onLongClick;
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onDrag;
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onHover;

    public TextComposableWrapper(final String $title, final int $level, final String $subtitle, final androidx.compose.ui.Modifier $colors, final boolean $enabled, final kotlin.jvm.functions.Function1 $onClick, final kotlin.jvm.functions.Function0 $onLongClick, final kotlin.jvm.functions.Function0 $onDrag, final kotlin.jvm.functions.Function0 $onHover, final int $$changed, final int $$forceRecomposition) {
        this.$title = $title;
        this.$level = $level;
        this.$subtitle = $subtitle;
        this.$colors = $colors;
        this.$enabled = $enabled;
        this.$onClick = $onClick;
        this.$onLongClick = $onLongClick;
        this.$onDrag = $onDrag;
        this.$onHover = $onHover;
        this.$$changed = $$changed;
        this.$$forceRecomposition = $$forceRecomposition;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The Composer cast and the Integer unboxing on the next line fail on any other type; the
        // integer's value is dropped.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
        ((Integer)object2).intValue();
        // Arguments follow the constructor order, with the composer placed before the two flag
        // values. OR-ing 0x1 turns a changed value of 6 into 7 before updateChangedFlags.
        StatusScreenKt.SectionCard(
            this.$title, this.$level, this.$subtitle, this.$colors, this.$enabled, this.$onClick, this.$onLongClick, this.$onDrag, this.$onHover, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1), this.$$forceRecomposition
        );
        return kotlin.Unit.INSTANCE;
    }
}

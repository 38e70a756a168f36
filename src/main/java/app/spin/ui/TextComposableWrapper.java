package app.spin.ui;

import app.screens2.StatusScreenKt;

/**
 * Compose restart lambda that re-invokes SectionCard with exactly the arguments captured at the
 * first call.
 */
public final class TextComposableWrapper implements mu.Function2 {
    public final /* synthetic */ int $$forceRecomposition;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ String $title;
    public final /* synthetic */ int $level;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ G0.m_2 $colors;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ mu.Function1 $onClick;
    public final /* synthetic */ mu.Function0 $onLongClick;
    public final /* synthetic */ mu.Function0 $onDrag;
    public final /* synthetic */ mu.Function0 $onHover;

    public TextComposableWrapper(final String $title, final int $level, final String $subtitle, final G0.m_2 $colors, final boolean $enabled, final mu.Function1 $onClick, final mu.Function0 $onLongClick, final mu.Function0 $onDrag, final mu.Function0 $onHover, final int $$changed, final int $$forceRecomposition) {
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
        final u0.Composer composer = (u0.Composer)object;
        ((Integer)object2).intValue();
        StatusScreenKt.SectionCard(
            this.$title, this.$level, this.$subtitle, this.$colors, this.$enabled, this.$onClick, this.$onLongClick, this.$onDrag, this.$onHover, composer, u0.e_2.e0(this.$$changed | 0x1), this.$$forceRecomposition
        );
        return Xt.Unit.INSTANCE;
    }
}

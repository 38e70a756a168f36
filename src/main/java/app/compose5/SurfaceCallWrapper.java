/*
 * Restarts the report content composable. When Compose invokes it with a Composer and an Integer,
 * it calls ScreenComposables.ReportContent again with the captured state and its three content
 * lambdas. The stored change mask is passed with its lowest bit set and run through
 * updateChangedFlags. The two branches differ only in how they read the fields and produce the
 * same call, so variant has no effect on what is rendered.
 */
package app.compose5;

import kotlin.jvm.functions.Function0;

import app.feature.report.ReportState;

import app.ui9.ScreenComposables;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class SurfaceCallWrapper implements Function2 {
    public final int $$changed;
    public final Function0 $capabilitiesContent;
    public final Function0 $certificateContent;
    public final Function0 $reviewContent;
    public final ReportState $state;
    public final int variant;

    public SurfaceCallWrapper(ReportState state, Function0 capabilitiesContent, Function0 certificateContent, Function0 reviewContent,  int changed, int variant) {
        this.variant = variant;
        this.$state = state;
        this.$capabilitiesContent = capabilitiesContent;
        this.$certificateContent = certificateContent;
        this.$reviewContent = reviewContent;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if(this.variant != 0) {
            Composer $composer = (Composer)obj;
            ((Integer)obj2).intValue();
            ScreenComposables.ReportContent($state, $capabilitiesContent, $certificateContent, $reviewContent, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
            return Unit.INSTANCE;
        }
        // The Integer is unboxed and dropped, which only checks its type.
        Composer $composer = (Composer)obj;
        ((Integer)obj2).intValue();
        ScreenComposables.ReportContent($state, $capabilitiesContent, $certificateContent, $reviewContent, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}

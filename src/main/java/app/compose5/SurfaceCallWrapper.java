package app.compose5;

import app.feature.report.ReportState;

import app.ui9.ScreenComposables;

import mu.p_2;

import u0.e_2;
import u0.o_2;

import Xt.D_2;

/**
 * Restart lambda for ReportContent; both variants make the same call with the same captured
 * arguments.
 */
public final class SurfaceCallWrapper implements p_2 {
    public final int $$changed;
    public final mu.a_2 $capabilitiesContent;
    public final mu.a_2 $certificateContent;
    public final mu.a_2 $reviewContent;
    public final ReportState $state;
    public final int variant;

    public SurfaceCallWrapper(ReportState state, mu.a_2 capabilitiesContent, mu.a_2 certificateContent, mu.a_2 reviewContent,  int changed, int variant) {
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
            o_2 $composer = (o_2)obj;
            ((Integer)obj2).intValue();
            // Bit 1 is OR-ed into the captured mask so the restarted call runs instead of
            // skipping.
            ScreenComposables.ReportContent($state, $capabilitiesContent, $certificateContent, $reviewContent, $composer, e_2.e0(this.$$changed | 1));
            return D_2.a;
        }
        o_2 $composer = (o_2)obj;
        ((Integer)obj2).intValue();
        ScreenComposables.ReportContent($state, $capabilitiesContent, $certificateContent, $reviewContent, $composer, e_2.e0($$changed | 1));
        return D_2.a;
    }
}

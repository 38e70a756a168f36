/*
 * Measure policy with two shared instances, ZERO and ONE, that differ only in kind. Both kinds
 * pass the context's H the same values, built from the constraints j with Yt.w_2.d and a new
 * ModuleDefinition(26).
 */
package app.image.compose;

import app.di.modules3.ModuleDefinition;

import java.util.List;

public final class ImageMeasurePolicy implements Z0.K_2 {
    public static final ImageMeasurePolicy ZERO = new ImageMeasurePolicy(0);
    public static final ImageMeasurePolicy ONE = new ImageMeasurePolicy(1);
    public final int kind;

    public ImageMeasurePolicy(int i) {
        this.kind = i;
    }

    // Both kinds fill the incoming constraints exactly
    @Override
    public final Z0.L_2 c(Z0.M_2 measureContext, List list, long j) {
        switch (this.kind) {
            case 0:
                return measureContext.H(w1.a_2.j(j), w1.a_2.i(j), Yt.w_2.d, new ModuleDefinition(26));
            default:
                return measureContext.H(w1.a_2.j(j), w1.a_2.i(j), Yt.w_2.d, new ModuleDefinition(26));
        }
    }
}

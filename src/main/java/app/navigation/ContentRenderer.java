/*
 * Runs one of two titled screen composables with a stored title, content lambda and changed flags.
 * A caseIndex of 0 renders VehicleScreens2.VehicleOverviewContent, and any other value renders
 * PlugChargeScreens.lanveZoFlowScreen.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;

import app.ui9.PlugChargeScreens;
import app.ui9.VehicleScreens2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

// Renders a titled screen with the given composable content.
public final class ContentRenderer implements Function2 {
    public final String title;
    public final Function3 content;
    public final int flags;
    public final int caseIndex;

    public ContentRenderer(String title, ComposableLambda content, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
        // The content is stored as a Function3 but cast back to ComposableLambda in invoke, so the
        // object given here is exactly what either screen receives.
        this.content = (Function3)content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch(this.caseIndex) {
            case 0: {
                Composer composer0 = (Composer)composer;
                ((Integer) i).getClass();

                // The caller's i is only cast to check that it is a non-null Integer. The stored
                // flags with the lowest bit set go through updateChangedFlags instead, so a stored
                // 4 becomes 5.
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                final ComposableLambda content = (ComposableLambda)this.content;
                VehicleScreens2.VehicleOverviewContent(title, content, composer0, composeFlags);

                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer)composer;
                ((Integer) i).getClass();

                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                final ComposableLambda content = (ComposableLambda)this.content;
                PlugChargeScreens.lanveZoFlowScreen(title, content, composer1, composeFlags);

                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds animationSpec, a composable lambda created once when the class loads that renders
 * ChargeFasterBanner. When the low two bits of changed equal 2 and the composer allows skipping,
 * the lambda skips to the end of its group instead of rendering.
 */
package app.ui.charge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ThemeHolder {
    public static final ComposableLambda animationSpec;

    static {
        Function2<Composer, Integer, Unit> chargeFasterBanner = (composer, changed) -> {
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ChargeFasterBannerKt.ChargeFasterBanner(composer, 0);
            }
            return Unit.INSTANCE;
        };
        animationSpec = ComposableLambdaKt.composableLambdaInstance(-733380249, false, chargeFasterBanner);
    }
}

/*
 * Composable entry point that puts the theme objects in scope for its content. ProvideTheme
 * installs the shared dimensions, spacings, color scheme, icons and images through provideValues,
 * then runs content inside them. It skips this work when the composer reports nothing changed. On
 * every run that is not skipped, it also sets the static AppTheme fields.
 */
package theme;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.lambda.ComposableLambdas;
import app.compose3.ComposableDispatcher;
import app.compose3.ComposableWrapper;
import app.ui.theme2.ButtonStyleLocal;
import app.ui.theme2.RpaDimensions;
import app.ui.theme2.RpaIcons;
import app.ui.theme2.RpaIconsHolder;
import app.ui.theme2.RpaImages;
import app.ui.theme2.RpaSpacings;
import app.ui.theme2.RpaSpacingsHolder;
import app.ui.theme2.SpinnerStyleLocal;
import app.ui.theme2.ValueFactoryHolder;
import reflect.types.AppTheme;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import runtime.RuntimeComposer;
import runtime.ScopeUpdateRecord;
import runtime.StateFlowHolder;

public abstract class ZensaniaThemeProvider {
    public static final RpaIcons colorsProvider = new RpaIcons();
    public static final RpaImages images = new RpaImages();

    public static final void ProvideTheme(ComposableLambda content, Composer composer, int changed) {
        int changed2;
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startGroup(1692627824);
        // When bits 6 of changed are clear, composer.changed(content) adds 4 if content differs
        // and 2 if it is the same. For example, changed 0 with unchanged content gives 2, and (2 &
        // 3) == 2 allows skipping; changed content gives 4, and (4 & 3) == 0, so the body runs.
        if ((changed & 6) == 0) {
            changed2 = changed | (composerImpl.changed(content) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        if ((changed2 & 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            RpaDimensions rpaDimensions = ZensaniaDimensions.dimensions;
            RpaSpacings rpaSpacings = ZensaniaSpacing.spacing;

            AppTheme.densityLocal = rpaDimensions;
            AppTheme.sizeLocal = rpaSpacings;

            StateFlowHolder[] stateFlowHolderArr = {
                ButtonStyleLocal.local.provide(ZensaniaThemeColors.colors),
                SpinnerStyleLocal.local.provide(rpaDimensions),
                RpaIconsHolder.iconsInstance.provide(colorsProvider),
                RpaSpacingsHolder.cachedValue.provide(images),
                ValueFactoryHolder.factoryValue.provide(rpaSpacings)
            };

            ComposeRuntime.provideValues(
                    stateFlowHolderArr,
                    ComposableLambdas.create(
                            1811511344,
                            new ComposableWrapper(content, 8),
                            composerImpl),
                    composerImpl,
                    56);
        }
        // The scope's updateBlock lets recomposition call ProvideTheme again with the same content
        // and changed.
        ScopeUpdateRecord scope = composerImpl.endGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableDispatcher(content, changed, 3);
        }
    }
}

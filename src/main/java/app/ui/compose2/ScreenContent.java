/*
 * Compose functions for a charging screen. showContent wraps the screen content in a remembered
 * composable lambda and passes it to showPlaceholderOrContent. That function either draws the
 * content inside a colored container with light and dark variants or calls it directly, depending
 * on the contentColors local. Both register a restart action so the group can be rerun with the
 * same arguments.
 */
package app.ui.compose2;

import app.battery.FunctionWrapper;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.lambda.ComposeTitleLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ScopeUpdateScope;
import app.ui.compose.ChargingViewModel2;
import app.ui.compose.ErrorCallbackTask;
import app.ui.compose.MeldeNorLoader;
import app.ui9.TripStatisticsComposables3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenContent {

    // Boolean local: when false the content is wrapped in the themed container.
    public static final ProvidableCompositionLocal contentColors;

    static {
        Function0 defaultFactory = FalseProviderKt.getFalseProvider();
        // With structural equality, providing an equal Boolean again does not count as a change
        // for readers of the local.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        contentColors = CompositionLocalKt.compositionLocalOf(policy, defaultFactory);
    }

    public static final void showContent(Modifier modifier, ChargingViewModel2 screenState, FunctionWrapper onEvent, ComposableLambda errorContent, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1914640834);
        // The change results are registered with the composer but not used further.
        if ((i & 14) == 0) {
            composerImpl.changed(modifier);
        }
        if ((i & 112) == 0) {
            composerImpl.changed(screenState);
        }
        if ((i & 7168) == 0) {
            composerImpl.changedInstance(errorContent);
        }
        // Remembered under a fixed key, so the lambda slot is reused across recompositions.
        // ErrorCallbackTask captures all four arguments.
        ComposableLambda contentErrorContent = ComposableLambdaKt.rememberComposableLambda(-69118512, true, new ErrorCallbackTask(modifier, screenState, onEvent, errorContent), composerImpl, 54);
        // The flags 6 make (6 & 14) non-zero, so the callee skips its own changedInstance check
        // and uses 6 as its dirty value.
        showPlaceholderOrContent(contentErrorContent, composerImpl, 6);
        ScopeUpdateScope scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // If the group read state, a ComposeTitleLambda holding the same arguments and the
            // original flags is registered as the restart action.
            scopeUpdateRecord.updateScope(new ComposeTitleLambda(modifier, screenState, onEvent, errorContent, i, 2));
        }
    }

    public static final void showPlaceholderOrContent(ComposableLambda content, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1726357480);
        int dirty;
        if ((i & 14) == 0) {
            // 4 marks the content as changed and 2 marks it as unchanged. The caller's other bits
            // are kept by or-ing in i.
            dirty = (composerImpl.changedInstance(content) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Skips only when the low bits read unchanged and the composer allows skipping. For
        // example, dirty 6 gives 6 & 11 = 2, so it may skip.
        if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (!((Boolean) composerImpl.consume(contentColors))) {
            composerImpl.startReplaceGroup(-383566249);
            // The container receives the light and dark colors and themes, plus the content
            // wrapped in a remembered lambda.
            TripStatisticsComposables3.ColoredContainer(ContainerDefaults.light, ThemeDefaults.lightTheme, ContainerDefaults.dark, ThemeDefaults.darkTheme, ComposableLambdaKt.rememberComposableLambda(1746380571, true, new app.compose.content.EventData(content, 8), composerImpl, 54), composerImpl, 27696);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-383565715);
            // Only the content's own changed bits, dirty & 14, are passed on.
            content.invoke(composerImpl, Integer.valueOf(dirty & 14));
            composerImpl.endReplaceGroup();
        }
        ScopeUpdateScope scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // The restart action keeps the original i, not dirty, so a rerun recomputes the change
            // bits.
            scopeUpdateRecord.updateScope(new MeldeNorLoader(content, i, 1));
        }
    }
}

/*
 * Shares one remembered boolean MutableState down a composition through the static local Content.
 * defaultState creates that state once per call site, starting at false, and provides it to
 * content; isEnabled, called anywhere below that provider, reads its current value. Outside any
 * provider, isEnabled gets whatever the LazyProvider default yields, which must also be a
 * MutableState holding a Boolean.
 */
package app.compose3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.charging2.LazyProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class StateComposables {

    public static final ProvidableCompositionLocal Content;

    static {
        Content = CompositionLocalKt.staticCompositionLocalOf(new LazyProvider(26));
    }

    /**
     * Reads the boolean held by the state provided through {@link #Content}.
     */
    public static final boolean isEnabled(Composer $composer) {
        boolean value;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startReplaceableGroup(1285027904);
        // Reading getValue during composition subscribes the caller to the snapshot state, so
        // later writes recompose readers; a consumed value that is not a Boolean MutableState
        // fails the casts here.
        value = (Boolean) ((MutableState) $composer2.consume(Content)).getValue();
        $composer2.endReplaceGroup();
        return value;
    }

    /**
     * Provides a remembered state, initially false, through {@link #Content} to the given content.
     */
    public static final void defaultState(ComposableLambda content, Composer $composer, int $changed) {
        int changed;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(2020259591);
        changed = $changed;
        // Bits 1–2 of $changed describe content; when they are 0 the caller gave no information,
        // so the instance is compared here, recording 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            changed |= $composer2.changedInstance(content) ? 4 : 2;
        }
        if ((changed & 3) != 2 || !$composer2.getSkipping()) {
            $composer2.startReplaceableGroup(1602599158);
            Object obj = $composer2.rememberedValue();
            // The Empty sentinel means first composition at this spot, so the state is created and
            // stored once and later recompositions keep the same instance and value.
            if (obj == Composer.Companion.getEmpty()) {
                obj = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                $composer2.updateRememberedValue(obj);
            }
            $composer2.endReplaceGroup();
            CompositionLocalKt.CompositionLocalProvider(Content.provides((MutableState) obj), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1978029497, true, new DragMath(content, 0), $composer2, 54), $composer2, 56);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateRecord = $composer2.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope(new ParkingScenario(content, $changed, 0));
        }
        return;
    }

}

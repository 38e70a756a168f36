/*
 * Supplies one shared destination content that checks its navigation arguments, then emits no UI
 * and returns Unit.
 */
package app.di.modules4;


import app.compose3.ComposeNavHelper;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** Navigation destination that draws nothing. */
public final class EmptyScreen implements Function4 {
    /**
     * A single instance serves every use, since the class holds no fields.
     */
    public static final EmptyScreen INSTANCE = new EmptyScreen();

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        AnimatedContentScope scope = (AnimatedContentScope) o;
        NavBackStackEntry entry = (NavBackStackEntry) o1;
        Composer composer = (Composer) o2;
        ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
        // Nothing is composed, so the destination fills its slot with blank content.
        return Unit.INSTANCE;
    }
}

package app.compose3;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

/**
 * Navigation destination: reads the required url argument from the back stack entry and shows
 * SearchScreen.
 */
public final class UrlScreen implements Function4 {
    public static final UrlScreen INSTANCE = new UrlScreen();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // Validates the receiver and entry before use.
        ParameterChecks.checkParameters((Number) obj4, composable, "$this$composable", entry, "entry");
        // The call fails when the entry lacks a url argument.
        ComposeUtils.SearchScreen(ComposeUtils.getRequiredString(entry, "url"), composer, 0);
        return Unit.INSTANCE;
    }
}

package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * The animated box (AnimatedBoxKt) under the names that the screens' Java and hand-written
 * composer code call, with the Composer, the changed flags and the default mask passed on.
 */
public final class AnimatedBox {
    private AnimatedBox() {
    }

    public static void show(Modifier modifier, long durationMillis, Function2 content, Composer composer, int changed, int defaults) {
        AnimatedBoxKt.AnimatedBox(modifier, durationMillis, content, composer, changed, defaults);
    }

    public static void surface(Modifier modifier, long durationMillis, Function2 content, Composer composer, int changed, int defaults) {
        show(modifier, durationMillis, content, composer, changed, defaults);
    }

    public static void box(Modifier modifier, long durationMillis, Function2 content, Composer composer, int changed, int defaults) {
        show(modifier, durationMillis, content, composer, changed, defaults);
    }

    public static void Content(Modifier modifier, long durationMillis, Function2 content, Composer composer, int changed, int defaults) {
        show(modifier, durationMillis, content, composer, changed, defaults);
    }

    public static void animate(Modifier modifier, long durationMillis, Function2 content, Composer composer, int changed, int defaults) {
        show(modifier, durationMillis, content, composer, changed, defaults);
    }
}

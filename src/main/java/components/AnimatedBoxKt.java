package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.layout.ComposeJava;
import kotlin.jvm.functions.Function3;

/**
 * A box that animates its size as its content changes, on a background colour, for hand-written
 * composer code, which may not call the composable itself. Default mask bit 0 stands for the
 * modifier and bit 1 for the colour (transparent).
 */
public final class AnimatedBoxKt {

    private AnimatedBoxKt() {
    }

    public static void AnimatedBox(Modifier modifier, long color, Function3 content, Composer composer, int changed, int defaults) {
        if ((defaults & 1) != 0) {
            modifier = Modifier.Companion;
        }
        if ((defaults & 2) != 0) {
            color = 0L;
        }
        ComposeJava.animatedBox(modifier, color, content, composer, changed);
    }
}

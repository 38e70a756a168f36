/*
 * Widget color pairs, each built by passing two colors to dayNightColorProvider. All of them are
 * created once when the class loads. tertiaryPair reuses primaryPair's two colors in swapped
 * order, and outlinePair repeats one color.
 */
package app.widget;

import androidx.compose.ui.graphics.ColorKt;
import androidx.glance.unit.ColorProvider;
import app.ui.layout.ComposeJava;

public abstract class ThemeColors {
    public static final ColorProvider primaryPair = ComposeJava.dayNightColorProvider(
            ColorKt.Color(4294967295L),
            ColorKt.Color(4279637784L));
    public static final ColorProvider secondaryPair = ComposeJava.dayNightColorProvider(
            ColorKt.Color(4293190884L),
            ColorKt.Color(4281348402L));
    /**
     * The same two colors as primaryPair, given in the opposite order.
     */
    public static final ColorProvider tertiaryPair = ComposeJava.dayNightColorProvider(
            ColorKt.Color(4279637784L),
            ColorKt.Color(4294967295L));
    public static final ColorProvider surfacePair = ComposeJava.dayNightColorProvider(
            ColorKt.Color(4282795848L),
            ColorKt.Color(4291086023L));
    public static final ColorProvider errorPair = ComposeJava.dayNightColorProvider(
            ColorKt.Color(4286348670L),
            ColorKt.Color(4287532944L));
    /**
     * Both arguments are equal, so this provider gets the same color for both cases.
     */
    public static final ColorProvider outlinePair = ComposeJava.dayNightColorProvider(
            ColorKt.Color(4294744670L),
            ColorKt.Color(4294744670L));
    public static final ColorProvider accentPair = ComposeJava.dayNightColorProvider(
            ColorKt.Color(4282487912L),
            ColorKt.Color(4286118574L));
}

/*
 * Restart lambda for UrlLinksView.HtmlText. It keeps every argument of one call and, when Compose
 * re-runs that scope, calls HtmlText again with them, a Composer and recomputed change flags. The
 * runtime's trailing argument must be an Integer to pass the cast, and is then dropped.
 */
package app.flow9;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.ui10.UrlLinksView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Unit;

public final class ErrorRecomposeAction implements Function2 {
    public final Function1 $loading$delegate;
    public final Modifier $modifier;
    public final TextStyle $onRetry;
    public final String $text;
    public final TextAlign $textAlign;
    public final int $$changed;
    public final int $overflow;
    public final boolean $softWrap;
    public final int $maxLines;
    public final long $color;
    public final int $$default;

    public ErrorRecomposeAction(String text, TextStyle onRetry, Modifier modifier, Function1 loading, int overflow, boolean softWrap, int maxLines, long color, TextAlign textAlign, int $changed, int $default) {
        this.$text = text;
        this.$onRetry = onRetry;
        this.$modifier = modifier;
        this.$loading$delegate = loading;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$color = color;
        this.$textAlign = textAlign;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags; for example, captured flags of 6 become 7.
        // $$default is forwarded untouched, so parameters that took their defaults on the first
        // call take them again.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        UrlLinksView.HtmlText(this.$text, this.$onRetry, this.$modifier, this.$loading$delegate, this.$overflow, this.$softWrap, this.$maxLines, this.$color, this.$textAlign, $composer, value, this.$$default);
        return Unit.INSTANCE;
    }
}

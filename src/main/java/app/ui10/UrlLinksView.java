package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function1;

/**
 * The HTML text for code that holds the composer itself, in the compiled call's argument order: text,
 * style, modifier, layout callback, overflow, soft wrap, line limit, colour (packed), alignment, then the
 * composer, the change flags and the defaults mask (a set bit leaves that parameter at its default).
 */
public final class UrlLinksView {
    private UrlLinksView() {
    }

    public static void HtmlText(String text, TextStyle style, Modifier modifier, Object onTextLayout, int overflow, boolean softWrap, int maxLines, long color, Object textAlign, Composer composer, int changed, int defaults) {
        HtmlTextKt.HtmlText(text, style, modifier, (Function1) onTextLayout, overflow, softWrap, maxLines, color, (TextAlign) textAlign, composer, 0, defaults);
    }
}

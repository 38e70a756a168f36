package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import app.screens2.StyledText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's text (app.screens2.StyledText) in the argument order the compiled screens call it with:
 * text, style, modifier, onTextLayout, overflow, softWrap, maxLines, color, textAlign.
 */
public final class TextComponents {
    private TextComponents() {
    }

    public static void StyledText(String text, TextStyle style, Modifier modifier, Function1<? super TextLayoutResult, Unit> onTextLayout, int overflow, boolean softWrap, int maxLines, long color, TextAlign textAlign, Composer composer, int changed, int defaults) {
        // The default bits are moved to StyledText's own order; the ones this order lacks (font
        // size, style, weight, family, letter spacing, decoration, line height, min lines) are
        // always defaults. The change flags are passed as unknown, so StyledText compares itself.
        int textDefaults = 0x45F8
                | ((defaults & 2) << 15) | ((defaults & 4) >>> 1)
                | ((defaults & 8) << 12) | ((defaults & 0x70) << 7)
                | ((defaults & 0x80) >>> 5) | ((defaults & 0x100) << 1);
        StyledText.render(text, modifier, color, 0L, null, null, null, 0L, null, textAlign, 0L, overflow, softWrap, maxLines, 1, onTextLayout, style, composer, changed & 1, 0, textDefaults);
    }
}

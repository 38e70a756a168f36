/*
 * Pairs a text layout with the composable content shown with it; the ComposableLambda argument is
 * held through the Action3 field type.
 */
package app.ui11;

import text.TextLayout;

import app.functions.Action3;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public final class TextFieldInfo {
    public final TextLayout layout;
    public final Action3 content;

    public TextFieldInfo(TextLayout textLayout, ComposableLambda composable) {
        this.layout = textLayout;
        this.content = composable;
    }
}

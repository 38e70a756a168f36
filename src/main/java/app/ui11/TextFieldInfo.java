package app.ui11;

import text.TextLayout;

import app.functions.Action3;

import app.compose.lambda.Composable;

/**
 * Pairs a text layout with the composable that renders it.
 */
public final class TextFieldInfo {
    public final TextLayout layout;
    public final Action3 content;

    public TextFieldInfo(TextLayout textLayout, Composable composable) {
        this.layout = textLayout;
        this.content = composable;
    }
}

package app.ui10;

import androidx.compose.ui.input.key.Key_androidKt;

/**
 * The key of a native Android key code, as the text field's key mapping compares them (the packed
 * value of Compose's Key).
 */
public final class ViewDisposer {
    private ViewDisposer() {
    }

    public static long toLongKey(int nativeKeyCode) {
        return Key_androidKt.Key(nativeKeyCode);
    }
}

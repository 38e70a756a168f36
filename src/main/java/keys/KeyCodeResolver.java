package keys;

import android.view.KeyEvent;
import androidx.compose.ui.input.key.Key_androidKt;

/** The packed Compose key of a key event (see app.ui10.ViewDisposer.toLongKey). */
public final class KeyCodeResolver {
    private KeyCodeResolver() {
    }

    public static long toKeyCode(KeyEvent keyEvent) {
        return Key_androidKt.Key(keyEvent.getKeyCode());
    }
}

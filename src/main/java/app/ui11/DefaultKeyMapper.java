/*
 * Translates Android key events into integer command codes and returns 0 when a key has no
 * command. A pluggable predicate decides whether an event counts as a shortcut. Shortcut
 * combinations are checked first, then Ctrl, then Shift with navigation keys, then unmodified
 * keys. The same predicate answers handle, so key-event callers and the mapper share one notion of
 * a shortcut.
 */
package app.ui11;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

import keyevents.KeyEventHandler;
import keyevents.KeyEventWrapper;

import keys.KeyEventInfo;
import keys.KeyCodeResolver;
import keys.KeyCodeMatcher;

import app.ui10.ViewDisposer;

public final class DefaultKeyMapper implements KeyMapper, KeyEventHandler {
    /**
     * Predicate over a key event. mapKeyEvent unboxes its result as a Boolean, so it must return a
     * non-null Boolean.
     */
    public final Function1 shortcutModifier;

    public DefaultKeyMapper(Function1 function1) {
        this.shortcutModifier = function1;
    }

    /**
     * Uses DefaultKeyEventFunction.INSTANCE as the shortcut predicate; KeyMappers builds its
     * default mapper through this constructor.
     */
    public DefaultKeyMapper() {
        this(DefaultKeyEventFunction.INSTANCE);
    }

    @Override
    public final int mapKeyEvent(KeyEvent keyEvent) {
        boolean isShortcut = (Boolean) this.shortcutModifier.invoke(new KeyEventInfo(keyEvent));
        // Shortcut plus Shift only maps Z, to 47, which is the same code as shortcut plus Y. Any
        // other key here returns 0 without trying the later branches.
        if (isShortcut && keyEvent.isShiftPressed()) {
            return KeyCodeMatcher.matches(ViewDisposer.toLongKey(keyEvent.getKeyCode()), KeyCodes.keyZ) ? 47 : 0;
        }
        // Reached when the first check failed or Shift is up; with Shift up, the predicate is
        // asked a second time for the same event.
        boolean isShortcutAgain = (Boolean) this.shortcutModifier.invoke(new KeyEventInfo(keyEvent));
        if (isShortcutAgain) {
            // The shortcut branch resolves the key through KeyCodeResolver.toKeyCode, while the
            // other branches use the raw getKeyCode value.
            long keyCode = KeyCodeResolver.toKeyCode(keyEvent);
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.keyC) || KeyCodeMatcher.matches(keyCode, KeyCodes.insert)) {
                return 17;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.keyV)) {
                return 18;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.keyX)) {
                return 19;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.keyA)) {
                return 26;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.keyY)) {
                return 47;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.keyZ)) {
                return 46;
            }
            return 0;
        }
        // Ctrl without a recognised shortcut maps to nothing, so Ctrl+arrow does not fall into the
        // plain navigation codes below.
        if (keyEvent.isCtrlPressed()) {
            return 0;
        }
        if (keyEvent.isShiftPressed()) {
            long keyCode = ViewDisposer.toLongKey(keyEvent.getKeyCode());
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadLeft)) {
                return 27;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadRight)) {
                return 28;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadUp)) {
                return 29;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadDown)) {
                return 30;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.pageUp)) {
                return 31;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.pageDown)) {
                return 32;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.moveHome)) {
                return 39;
            }
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.moveEnd)) {
                return 40;
            }
            // Insert maps three ways: 17 as a shortcut, 18 with Shift, and 0 when pressed alone,
            // since the unmodified list has no Insert entry.
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.insert)) {
                return 18;
            }
            return 0;
        }
        long keyCode = ViewDisposer.toLongKey(keyEvent.getKeyCode());
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadLeft)) {
            return 1;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadRight)) {
            return 2;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadUp)) {
            return 11;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadDown)) {
            return 12;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.pageUp)) {
            return 13;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.pageDown)) {
            return 14;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.moveHome)) {
            return 7;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.moveEnd)) {
            return 8;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.enter)) {
            return 44;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.backspace)) {
            return 20;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.forwardDelete)) {
            return 21;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.paste)) {
            return 18;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.cut)) {
            return 19;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.copy)) {
            return 17;
        }
        if (KeyCodeMatcher.matches(keyCode, KeyCodes.tab)) {
            return 45;
        }
        return 0;
    }

    /**
     * Returns whatever the shortcut predicate returns for the wrapped event.
     */
    @Override
    public final Object handle(KeyEventWrapper keyEventWrapper) {
        return this.shortcutModifier.invoke(keyEventWrapper);
    }
}

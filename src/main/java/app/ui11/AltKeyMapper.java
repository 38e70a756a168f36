/*
 * Maps Alt and Alt+Shift arrow-key presses to command codes and hands every other event to the
 * shared default mapper.
 */
package app.ui11;

import android.view.KeyEvent;

import app.ui10.ViewDisposer;

import keys.KeyCodeMatcher;

public final class AltKeyMapper implements KeyMapper {
    @Override
    public final int mapKeyEvent(KeyEvent keyEvent) {
        boolean shiftPressed = keyEvent.isShiftPressed();
        int command = 0;
        // Alt+Shift is tested before Alt alone, because the Alt-only branch would also match these
        // events. Example: Alt+Shift+DPAD_LEFT gives 41, while Alt+DPAD_LEFT gives 9.
        if (shiftPressed && keyEvent.isAltPressed()) {
            long keyCode = ViewDisposer.toLongKey(keyEvent.getKeyCode());
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadLeft)) {
                command = 41;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadRight)) {
                command = 42;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadUp)) {
                command = 33;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadDown)) {
                command = 34;
            }
        } else if (keyEvent.isAltPressed()) {
            long keyCode = ViewDisposer.toLongKey(keyEvent.getKeyCode());
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadLeft)) {
                command = 9;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadRight)) {
                command = 10;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadUp)) {
                command = 15;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.dpadDown)) {
                command = 16;
            }
        }
        // Zero means no arrow key matched. That covers Alt+Shift or Alt with a non-arrow key, and
        // events with no Alt at all; those events go to KeyMappers.DEFAULT_MAPPER.
        return command == 0 ? KeyMappers.DEFAULT_MAPPER.mapKeyEvent(keyEvent) : command;
    }
}

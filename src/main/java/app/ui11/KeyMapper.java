/*
 * Contract for turning an Android KeyEvent into an integer command code.
 */
package app.ui11;

import android.view.KeyEvent;

public interface KeyMapper {
    int mapKeyEvent(KeyEvent keyEvent);
}

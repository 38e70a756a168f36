/*
 * A Compose State that also reports whether its font has finished loading; TypefaceResolver caches
 * a result only when this returns true.
 */
package app.font;

import androidx.compose.runtime.State;

public interface FontResult extends State {

    boolean isLoaded();
}

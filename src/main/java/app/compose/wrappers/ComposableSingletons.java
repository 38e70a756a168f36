/*
 * Holds two shared ComposableBlock objects, each wrapping one ScreenContent lambda under its own
 * fixed key.
 */
package app.compose.wrappers;

import composition.ComposableBlock;

public abstract class ComposableSingletons {
    public static final ComposableBlock lambda$1 = new ComposableBlock(ScreenContent.SCREEN_CONTENT, false, -1677823607);
    public static final ComposableBlock lambda$2 = new ComposableBlock(ScreenContent.DIALOG_CONTENT, false, -741404948);
}

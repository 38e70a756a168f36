package app.ast;

import app.compose.lambda.Composable;

/**
 * Holds two shared Composable instances built once at class load.
 */
public abstract class Defaults {
    public static final Composable primary;
    public static final Composable secondary;

    static {
        // The boolean argument is false for both.
        primary = new Composable(FormattedListItem.DEFAULT_RENDERER, false, -986832763);
        secondary = new Composable(FormattedListItem.ALTERNATE_RENDERER, false, -952008826);
    }
}

/*
 * Wraps FormattedListItem.DEFAULT_RENDERER in primary and ALTERNATE_RENDERER in secondary through
 * ComposableLambdaKt.composableLambdaInstance, each with its own fixed key and a false flag.
 */
package app.ast;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds two shared ComposableLambda instances built once at class load.
 */
public abstract class Defaults {
    public static final ComposableLambda primary;
    public static final ComposableLambda secondary;

    static {
        primary = ComposableLambdaKt.composableLambdaInstance(-986832763, false, FormattedListItem.DEFAULT_RENDERER);
        secondary = ComposableLambdaKt.composableLambdaInstance(-952008826, false, FormattedListItem.ALTERNATE_RENDERER);
    }
}

/*
 * Holds one shared ComposableBlock that wraps ErrorScreenLambda.INSTANCE, so every reader gets the
 * same object.
 */
package app.compose.errors;

import composition.ComposableBlock;

public abstract class ErrorScreenSingletons {
    public static final ComposableBlock lambda$1 = new ComposableBlock(ErrorScreenLambda.INSTANCE, false, -300907184);
}

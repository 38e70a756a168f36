/*
 * A single shared FlagHolder instance that adds no members of its own.
 */
package app.ui.settings;

import app.screens2.FlagHolder;

public final class EmptyStateHolder extends FlagHolder{
    public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();
}

/*
 * Holds a single static Composable, created once when the class loads, that wraps
 * ServicePlansPreview.Instance.
 */
package app.command;

import app.compose.lambda.Composable;

public abstract class CommandDefaults {
    public static final Composable composable = new Composable(ServicePlansPreview.Instance, false, 1038447150);
}

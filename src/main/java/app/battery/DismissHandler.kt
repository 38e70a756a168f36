package app.battery

/**
 * Callbacks for dismissing a dialog.
 *
 * @property onDismissRequested Invoked when the user attempts to dismiss the dialog.
 * @property onDismiss Invoked to dismiss the dialog.
 */
class DismissHandler(val onDismissRequested: () -> Unit, val onDismiss: (Any?) -> Unit)

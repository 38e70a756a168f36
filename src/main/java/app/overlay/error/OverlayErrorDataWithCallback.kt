/*
 * Pairs an overlay error state with a no-argument callback.
 */
package app.overlay.error

data class OverlayErrorDataWithCallback(val overlayErrorData: OverlayErrorState, val callback: () -> Unit)

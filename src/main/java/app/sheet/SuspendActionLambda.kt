/*
 * Passes the integer progress to the sheet state as a float.
 */
package app.sheet

suspend fun suspendActionLambda(animation: SheetProgressState, progress: Int) {
    animation.updateProgress(progress.toFloat())
}

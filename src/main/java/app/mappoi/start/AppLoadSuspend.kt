/*
 * Calls the start view model's loader with AppInfo.PrineNix each time invoke runs.
 */
package app.mappoi.start

import openapp.AppInfo
import app.mappoi.start.StartViewModel as BraveLinState

internal class AppLoadSuspend(
    private val handler: BraveLinState
) {
    suspend fun invoke() {
        handler.loader.load(AppInfo.PrineNix)
    }
}

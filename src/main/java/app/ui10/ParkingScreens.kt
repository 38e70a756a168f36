/*
 * Builds two parking-finished timeout screens from localized strings, plus a composable that moves
 * from the first screen to the second once. showTopBarWithCloseState keeps a remembered flag that
 * the first screen's ignore action clears. Recomposition then shows the second screen, where both
 * actions close. A separate helper hashes text to SHA-256 hex.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import client.LocalizedStrings
import java.security.MessageDigest

object ParkingScreens {
    
    @Composable
    @JvmStatic
    fun showParkingFinishedTimeout1(
        modifier: Modifier,
        sessionId: String,
        displayDescription: Boolean,
        onFinishIgnore: () -> Unit,
        onEndWaiting: () -> Unit,
    ) {
        // These keys end in 1, and the second screen reads the matching keys ending in 2.
        val title = LocalizedStrings.localize("parking_finished_timeout_title1")
        val primaryText = LocalizedStrings.localize("parking_finished_timeout_description1")
        val errorActionButtonText = LocalizedStrings.localize("parking_finished_timeout_end_button1")
        
        // The arguments are passed by position, so their order has to match the parameter order of
        // this ErrorScreen overload.
        ErrorScreen(
            modifier,
            sessionId,
            title,
            primaryText,
            displayDescription,
            errorActionButtonText,
            onFinishIgnore,
            onEndWaiting
        )
    }
    
    @Composable
    @JvmStatic
    fun showParkingFinishedTimeout2(
        modifier: Modifier,
        sessionId: String,
        displayDescription: Boolean,
        onFinishIgnore: () -> Unit,
        onEndWaiting: () -> Unit,
    ) {
        val title = LocalizedStrings.localize("parking_finished_timeout_title2")
        val primaryText = LocalizedStrings.localize("parking_finished_timeout_description2")
        val errorActionButtonText = LocalizedStrings.localize("parking_finished_timeout_end_button2")
        
        ErrorScreen(
            modifier,
            sessionId,
            title,
            primaryText,
            displayDescription,
            errorActionButtonText,
            onFinishIgnore,
            onEndWaiting
        )
    }
    
    @Composable
    @JvmStatic
    fun showTopBarWithCloseState(
        modifier: Modifier,
        toolbarTitle: String,
        enabled: Boolean,
        onCloseClicked: () -> Unit
    ) {
        
        // The first timeout screen is shown until its action switches to the second one
        val isWaiting = remember { mutableStateOf(true) }
        
        // remember keeps the flag across recompositions. If this composable leaves the
        // composition, the flag is lost and the flow restarts at the first screen.
        if (isWaiting.value) {
            // toolbarTitle is passed on as sessionId, and enabled as displayDescription.
            showParkingFinishedTimeout1(
                modifier = modifier,
                sessionId = toolbarTitle,
                displayDescription = enabled,
                onFinishIgnore = { isWaiting.value = false },
                onEndWaiting = onCloseClicked
            )
        } else {
            // Both actions call onCloseClicked here, so the flow ends after the second screen.
            showParkingFinishedTimeout2(
                modifier = modifier,
                sessionId = toolbarTitle,
                displayDescription = enabled,
                onFinishIgnore = onCloseClicked,
                onEndWaiting = onCloseClicked
            )
        }
    }
    
    @OptIn(ExperimentalStdlibApi::class)
    fun sha256Hex(text: String): String {
        // Kotlin's toByteArray uses UTF-8, so the same text always yields the same 32-byte digest.
        val bytes = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        // toHexString uses the default lowercase format, which gives 64 hex characters for the
        // digest.
        return bytes.toHexString()
    }
}

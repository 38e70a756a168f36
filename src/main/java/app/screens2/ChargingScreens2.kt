/*
 * Composables for the GarviVia navigation flow, two small building blocks and the parking-failed
 * screen. The building blocks are an HTML text row with an info icon and a padded full-width
 * button. ParkingFailedContent collects error, status, loading and reconnect state from
 * RpaViewModel and resolves the localized texts. It also picks the button action, then passes only
 * plain values and callbacks to ParkingFailedDialog, which lays them out in a ToolbarScaffold. The
 * abstract members at the end are left to subclasses, and nothing in this class calls them.
 */
package app.screens2

import android.text.InputFilter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.NavHost
import app.actions.ScreenContent
import app.compose3.rememberViewModelNavigator
import app.rpa.RpaViewModel
import app.theme2.TypographyDefaults
import app.touch.TextContentLambda
import app.ui.theme2.ColorRole
import app.ui.theme2.RpaColorScheme
import app.ui.theme2.RpaImages
import app.ui.theme2.ValueFactoryHolder
import app.ui10.HtmlText
import app.ui10.RpaButton
import app.ui10.RpaIcon
import app.ui10.ToolbarScaffold
import app.ui10.collectAsState
import app.ui10.errorText
import client.LocalizedStrings
import app.theme2.description
import app.theme2.title
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessors
import app.R

abstract class ChargingScreens2 {
    companion object {
        @JvmStatic
        @Composable
        fun GarviViaScreen() {
            // The navigator is remembered under the fixed key "GarviViaFlowScreen", and its
            // navController drives the NavHost below.
            val vm = rememberViewModelNavigator("GarviViaFlowScreen")
            // The flow always opens on "/overview"; the graph's routes come from
            // garviViaDestinations.
            NavHost(navController = vm.navController(), startDestination = "/overview") {
                garviViaDestinations()
            }
        }

        @JvmStatic
        @Composable
        fun ChargingInfoRow(modifier: Modifier, text: String?) {
            // A null text still renders an HtmlText, with an empty string, so the icon keeps its
            // place below it.
            val stringText = text ?: ""
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HtmlText(
                    text = stringText,
                    style = TypographyDefaults.style.current.getBodyMedium()
                )
                RpaIcon(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.rpa_ic_info_circle)
                )
            }
        }

        @JvmStatic
        @Composable
        fun ChargingActionButton(text: String, onClick: () -> Unit) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Vertical padding uses the theme's s spacing and horizontal padding its m
                // spacing, both read as dp values.
                RpaButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = ThemeAccessors.spacings.s.dp,
                            horizontal = ThemeAccessors.spacings.m.dp
                        ),
                    text = text,
                    enabled = true,
                    color = ThemeAccessors.colorScheme.button.simpleFilledOnPrimary,
                    onClick = onClick
                )
            }
        }

        @JvmStatic
        @Composable
        fun ParkingFailedContent(
            modifier: Modifier,
            model: RpaViewModel
        ) {
            // Error and status are both collected, so the screen recomposes when either changes,
            // and errorText always sees the current status.
            val errorStateStateFlow = model.error().collectAsState()
            val paRthStateStateFlow = model.status().collectAsState()
            val errorStateValue = errorStateStateFlow.value
            // When there is no error, error stays null and the title and description fall back
            // below.
            val error = errorStateValue?.let {
                errorText(it, paRthStateStateFlow.value)
            }
            val loading = model.isLoading().collectAsState()
            val isRetryVisible = model.canReconnect().collectAsState()
            // When canReconnect is true, the button shows "parking_failed_button_retry" and calls
            // reconnect. When it is false, it shows "parking_failed_button_understood" and calls
            // closeRPAModule, the same action as back.
            val (buttonText, buttonOnClick) = if (isRetryVisible.value) {
                Pair("parking_failed_button_retry", model::reconnect)
            } else {
                Pair("parking_failed_button_understood", model::closeRPAModule)
            }
            // A missing error, or an error with a null title, falls back to the key
            // "parking_failed_no_reason_title".
            val titleText = LocalizedStrings.localize(
                id = error?.title ?: "parking_failed_no_reason_title"
            )
            // The subtitle is localized only when a description exists; otherwise null goes on to
            // ScreenContent.
            val description: String? = error?.description?.let {
                LocalizedStrings.localize(it)
            }
            ParkingFailedDialog(
                modifier = modifier,
                title = titleText,
                subtitle = description,
                buttonText = LocalizedStrings.localize(buttonText),
                onButtonClick = buttonOnClick,
                loading = loading.value,
                onBack = model::closeRPAModule
            )
        }

        @JvmStatic
        @Composable
        fun ParkingFailedDialog(
            modifier: Modifier,
            title: String,
            subtitle: String?,
            buttonText: String,
            onButtonClick: () -> Unit,
            onBack: () -> Unit,
            loading: Boolean
        ) {
            // The top bar title always comes from the fixed key "parking_failed_top_bar_title".
            // The resolved title and loading flag are passed positionally, the subtitle fills
            // textContent and the action button fills the footer's start slot.
            ToolbarScaffold(
                modifier,
                LocalizedStrings.localize("parking_failed_top_bar_title"),
                toolbarTextColor = ColorRole.Primary,
                loading,
                title,
                false,
                textContent = {
                    ScreenContent(subtitle)
                },
                footerStartButton = {
                    TextContentLambda(text = buttonText, onClick = onButtonClick)
                },
                onBack = onBack
            )
        }
    }

    abstract fun adjustFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setLoading(loading: Boolean)

    abstract fun setExpanded(expanded: Boolean)
}

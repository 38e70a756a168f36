/*
 * Builds a help screen in Compose. showHelpScreen gets a LocaleAwareViewModel from Koin, binds it
 * with ViewModelBinder, and passes its onBack, onEmail, onFaq and onPhone handlers to
 * showHelpScaffold. The scaffold places the contact section above the FAQ section, under a top bar
 * that has a back action. Neither section keeps state of its own: each tap goes to a callback, and
 * the email and hotline taps pass along the exact string shown on screen. A goAsync extension on
 * BroadcastReceiver runs a suspend block in a new coroutine scope and finishes the pending
 * broadcast afterwards.
 */
@file:JvmName("HelpScreens")
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.screens2.StyledText
import androidx.compose.ui.res.stringResource
import android.content.BroadcastReceiver
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import app.R
import app.charging4.LocaleAwareViewModel
import app.screens2.NavigationTopBar
import app.screens2.OutlinedIconLabelButton
import app.screens2.ThemeUtils
import app.screens2.VerticalSpacer
import app.ui10.ViewModelBinder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel

/**
 * Lays out the contact texts in a fixed order, with spacing taken from ThemeUtils; only the email
 * and hotline lines respond to taps.
 */
@Composable
fun showContactSection(
    onEmailClick: (String) -> Unit,
    onHotlineClick: (String) -> Unit
) {
    StyledText(
        text = stringResource(R.string.zensania_help_contact),
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().large)
            .testTag("zensania_help_contact_title"),
        style = ThemeUtils.getTypography().labelSmall
    )

    StyledText(
        text = stringResource(R.string.zensania_help_contact_description),
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().small)
            .testTag("zensania_help_contact_description"),
        style = ThemeUtils.getTypography().labelSmall
    )

    StyledText(
        text = stringResource(R.string.zensania_help_email_description),
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().large)
            .testTag("zensania_help_email_title"),
        style = ThemeUtils.getTypography().labelSmall
    )

    // The address is read once into a local, so the text on screen and the value given to
    // onEmailClick are the same resource string.
    val email = stringResource(R.string.zensania_help_email_address)
    StyledText(
        text = email,
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().small)
            .clickable { onEmailClick(email) }
            .testTag("zensania_help_button_email"),
        style = ThemeUtils.getTypography().labelSmall,
        textDecoration = TextDecoration.Underline
    )

    // Adds medium spacing between the email block and the hotline block, on top of the hotline
    // title's own top padding.
    VerticalSpacer(Modifier.padding(top = ThemeUtils.getSpacing().medium))

    StyledText(
        text = stringResource(R.string.zensania_help_hotline_title),
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().medium)
            .testTag("zensania_help_hotline"),
        style = ThemeUtils.getTypography().labelSmall
    )

    // As with the email, the number passed to onHotlineClick is the text shown, so a localized
    // resource changes both at once.
    val hotline = stringResource(R.string.zensania_help_hotline_number)
    StyledText(
        text = hotline,
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().small)
            .clickable { onHotlineClick(hotline) }
            .testTag("zensania_help_button_hotline"),
        style = ThemeUtils.getTypography().labelSmall,
        textDecoration = TextDecoration.Underline
    )

    StyledText(
        text = stringResource(R.string.zensania_help_hotline_note),
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().medium)
            .testTag("zensania_help_hotline_description"),
        style = ThemeUtils.getTypography().labelSmall
    )
}

/**
 * The button's label string also becomes its content description through withContentDescription,
 * so screen readers announce the same text that is shown.
 */
@Composable
fun showFaqSection(onFaqClick: () -> Unit) {
    StyledText(
        text = stringResource(R.string.help_faq_label),
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().medium)
            .testTag("zensania_help_faq_title"),
        style = ThemeUtils.getTypography().labelSmall
    )

    StyledText(
        text = stringResource(R.string.zensania_help_faq_subtitle),
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().small)
            .testTag("zensania_help_faq_description"),
        style = ThemeUtils.getTypography().labelSmall
    )

    OutlinedIconLabelButton(
        label = stringResource(R.string.zensania_help_faq_button_label),
        onClick = onFaqClick,
        modifier = Modifier.padding(top = ThemeUtils.getSpacing().medium)
            .withContentDescription(R.string.zensania_help_faq_button_label)
            .testTag("zensania_help_button_faq")
    )
}

@Composable
fun showHelpScreen() {
    // The handlers are passed on as method references, so showHelpScaffold takes no view-model
    // type and can be shown with plain lambdas.
    val viewModel = koinViewModel<LocaleAwareViewModel>()
    ViewModelBinder(viewModel, false)

    showHelpScaffold(
        onBack = viewModel::onBack,
        onEmailClick = viewModel::onEmail,
        onFaqClick = viewModel::onFaq,
        onHotlineClick = viewModel::onPhone,
    )
}

/**
 * Stateless; the Scaffold's inner padding goes to the Column so the content starts below the top
 * bar.
 */
@Composable
fun showHelpScaffold(
    onBack: () -> Unit,
    onEmailClick: (String) -> Unit,
    onFaqClick: () -> Unit,
    onHotlineClick: (String) -> Unit
) {
    Scaffold(
        topBar = { NavigationTopBar(onBack = onBack) }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Both sections emit their children straight into this Column, so their top paddings
            // set the gaps between elements.
            showContactSection(onEmailClick, onHotlineClick)
            showFaqSection(onFaqClick)
        }
    }
}

/** Runs [block] in its own scope while keeping the broadcast alive until the block completes. */
fun BroadcastReceiver.goAsync(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // A fresh SupervisorJob ties the scope to no caller's lifecycle; context supplies the
    // dispatcher and any other elements.
    val scope = CoroutineScope(SupervisorJob() + context)
    // goAsync here is the receiver's own member, which takes no arguments, so it returns the
    // PendingResult rather than calling this extension again; it has to be called while onReceive
    // is still running.
    val result = goAsync()
    scope.launch {
        try {
            scope.block()
        } finally {
            // finally runs after block completes, throws or is cancelled, so finish is reached
            // whenever block has started.
            result.finish()
        }
    }
}

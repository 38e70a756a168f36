/*
 * Builds the Compose UI for the ReferralViewModel screen and its contact and detail blocks, and
 * also provides a lenient "%s" string formatter. Screen gets the view model through Koin and
 * collects its state flow. It passes that state, plus remembered view-model callbacks, to Content,
 * which puts a back toolbar in a Scaffold and renders the details inside its padding. The contact
 * and detail composables take spacing, colors and text styles from the theme composition locals.
 * They hand the tapped phone number, email or URL to their callbacks instead of acting on it.
 * lenientFormat has no UI dependency.
 */
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalAppColors
import app.theme2.LocalAppDimensions
import app.theme2.LocalAppTypography
import app.theme2.accent
import app.theme2.body
import app.theme2.link
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import app.theme2.title
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.screens2.StyledText
import app.account.ServiceRequestState as ReferralUiState
import app.account.ReferralViewModel
import app.account.ServicePartnerInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel
import java.util.logging.Level
import java.util.logging.Logger
import app.textfield.Toolbar
import app.textfield.BackItem
import app.R

object AppScreens3 {

    /**
     * A place's contact (the map's place drawer): its phone number and website, each opening its link when
     * tapped (not clickable without a handler), under the contact heading when [showTitle].
     */
    @Composable
    fun ContactSection(
        contact: app.poi.ContactState,
        onPhoneClick: ((String) -> Unit)?,
        onWebClick: ((String) -> Unit)?,
        modifier: Modifier,
        showTitle: Boolean
    ) {
        Column(modifier = modifier) {
            // The heading and the spacer under it are emitted together or not at all, so without a
            // title the first row starts at the top of the column.
            if (showTitle) {
                StyledText(text = stringResource(app.R.string.poi_contact), style = LocalAppTypography.current.title)
                Spacer(modifier = Modifier.height(LocalAppDimensions.current.spacingMedium))
            }
            val phone = contact.phone
            if (phone != null) {
                // The let turns the (String) -> Unit handler into a no-argument click lambda bound
                // to this phone number; a null handler yields null, which ContactRow treats as not
                // clickable.
                ContactRow(R.drawable.ic_phone, phone, onPhoneClick?.let { { it(phone) } })
                // The gap follows the phone row only, so a lone website row gets no trailing
                // space.
                Spacer(modifier = Modifier.height(LocalAppDimensions.current.spacingMedium))
            }
            val website = contact.website
            // The label prefers website.web and falls back to fullUrl; the row is skipped only
            // when the website is null or both fields are null.
            val shown = website?.web ?: website?.fullUrl
            if (shown != null) {
                // The value handed to the click handler prefers fullUrl; when only web is set, the
                // label and the URL passed on are the same string.
                val url = website?.fullUrl ?: shown
                ContactRow(R.drawable.ic_email, shown, onWebClick?.let { { it(url) } })
            }
        }
    }

    @Composable
    private fun ContactRow(icon: Int, text: String, onClick: (() -> Unit)?) {
        Row(
            modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painter = painterResource(icon), contentDescription = null, tint = LocalAppColors.current.accent)
            Spacer(modifier = Modifier.width(LocalAppDimensions.current.spacingMedium))
            StyledText(text = text, style = LocalAppTypography.current.link)
        }
    }

    @Composable
    fun ContactSection(info: ServicePartnerInfo, onPhoneClick: (String) -> Unit, onEmailClick: (String) -> Unit) {
        if (info.phoneNumber != null) {
            Row(
                modifier = Modifier.clickable { onPhoneClick(info.phoneNumber) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231738),
                    contentDescription = null,
                    tint = LocalAppColors.current.accent
                )
                Spacer(modifier = Modifier.width(LocalAppDimensions.current.spacingMedium))
                StyledText(
                    text = info.phoneNumber,
                    style = LocalAppTypography.current.link
                )
            }
            // The spacer sits inside the phone branch, so an email-only partner gets no leading
            // gap and a phone-only one keeps a gap below it.
            Spacer(modifier = Modifier.height(LocalAppDimensions.current.spacingMedium))
        }
        if (info.email != null) {
            Row(
                modifier = Modifier.clickable { onEmailClick(info.email) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231690),
                    contentDescription = null,
                    tint = LocalAppColors.current.accent
                )
                Spacer(modifier = Modifier.width(LocalAppDimensions.current.spacingMedium))
                StyledText(
                    text = info.email,
                    style = LocalAppTypography.current.link
                )
            }
        }
    }

    @Composable
    fun DetailRow(value: String, showAction: Boolean, onAction: () -> Unit) {
        StyledText(
            text = stringResource(2131889490),
            style = LocalAppTypography.current.title
        )
        Spacer(modifier = Modifier.height(LocalAppDimensions.current.spacingMedium))
        StyledText(
            text = value,
            style = LocalAppTypography.current.body
        )
        if (showAction) {
            Spacer(modifier = Modifier.height(LocalAppDimensions.current.spacingMedium))
            StyledText(
                text = stringResource(2131889484),
                modifier = Modifier.clickable(onClick = onAction),
                style = LocalAppTypography.current.link,
                color = LocalAppColors.current.accent
            )
        }
    }

    @JvmStatic
    @Composable
    fun Screen() {
        val viewModel = koinViewModel<ReferralViewModel>()
        // Passed the same view model that the state and callbacks below come from.
        ActiveLifecycleEffect(viewModel)
        // Reading .value subscribes this composable, so each new state emission recomposes Screen
        // and Content.
        val state = viewModel.readState.collectAsState().value

        // Remembering the bound references keeps one function instance per view model across
        // recompositions; they are recreated only if a different view model instance is returned.
        val onGoBack = remember(viewModel) { viewModel::onGoBack }
        val onPhoneClick = remember(viewModel) { viewModel::onServicePartnerPhoneNumber }
        val onEmailClick = remember(viewModel) { viewModel::onServicePartnerEmail }
        val onAddToCalendar = remember(viewModel) { viewModel::onAddToCalendar }
        Content(
            state = state,
            onGoBack = onGoBack,
            onPhoneClick = onPhoneClick,
            onEmailClick = onEmailClick,
            onAddToCalendar = onAddToCalendar
        )
    }

    @Composable
    fun Content(
        state: ReferralUiState,
        onGoBack: () -> Unit,
        onPhoneClick: (String) -> Unit,
        onEmailClick: (String) -> Unit,
        onAddToCalendar: () -> Unit
    ) {
        Scaffold(
            topBar = { ReferralTopBar(onBack = onGoBack) }
        ) { padding ->
            ReferralDetails(padding, state, onAddToCalendar, onPhoneClick, onEmailClick)
        }
    }

    @Composable
    fun DetailSection(info: ServicePartnerInfo) {
        Column {
            StyledText(
                text = stringResource(2131889503),
                style = LocalAppTypography.current.title
            )
            if (info.name != null) {
                Spacer(modifier = Modifier.height(LocalAppDimensions.current.spacingMedium))
                StyledText(
                    text = info.name,
                    style = LocalAppTypography.current.body
                )
            }
            if (info.address != null) {
                Spacer(modifier = Modifier.height(LocalAppDimensions.current.spacingSmall))
                StyledText(
                    text = info.address,
                    style = LocalAppTypography.current.body
                )
            }
        }
    }

    // Replaces each "%s" with the next argument; arguments without a placeholder are appended in brackets.
    // Arguments whose toString() throws are rendered as "<Class@hash threw Exception>".
    fun lenientFormat(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (index in values.indices) {
            val value = values[index]
            values[index] =
                if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        // This is the class name plus identity hash in hex, so the fallback text
                        // never calls the object's own toString again.
                        val objectToString =
                            value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                        // The failure is logged at WARNING under that logger name with the
                        // exception attached, and formatting then continues with the placeholder
                        // text.
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectToString",
                                e
                            )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
        }
        // The capacity guess of 16 characters per argument only avoids early resizing; longer
        // values still fit because StringBuilder grows.
        val builder = StringBuilder(template.length + 16 * values.size)
        var templateStart = 0
        var argIndex = 0
        // Each pass consumes one argument and one "%s". The loop stops when arguments run out or
        // no placeholder remains, so surplus placeholders stay as literal text, e.g. ("a %s b %s",
        // 1) gives "a 1 b %s".
        while (argIndex < values.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) break
            builder.append(template, templateStart, placeholderStart)
            builder.append(values[argIndex])
            templateStart = placeholderStart + 2
            argIndex++
        }
        // Copies whatever template text follows the last substituted placeholder, or the whole
        // template if none was found.
        builder.append(template, templateStart, template.length)
        // Leftover arguments are appended comma-separated, e.g. ("x=%s", 1, 2, 3) gives "x=1 [2,
        // 3]".
        if (argIndex < values.size) {
            builder.append(" [")
            builder.append(values[argIndex])
            for (rest in argIndex + 1 until values.size) {
                builder.append(", ")
                builder.append(values[rest])
            }
            builder.append(']')
        }
        return builder.toString()
    }
}

@Composable
private fun ReferralTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}

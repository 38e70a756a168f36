/*
 * Holds the composables for a booking-details screen, a network image that can cross-fade a second
 * image over the first, a label-and-values text helper, and a Byte encoding for nullable Booleans.
 * DetailsRoute gets BookingSummaryViewModel from Koin and collects its state. It passes that state
 * to DetailsContent, whose Scaffold shows DetailsBody. System back, the close icon and the OK
 * button all lead to the view model's onClose. toByte and toBooleanOrNull map null, true and false
 * to -1, 1 and 0 and back.
 */
@file:JvmName("PrivorioUi")
package app.ui9

import app.theme2.LocalTypography
import app.theme2.LocalAppTypography
import app.theme2.label
import app.theme2.spacingLarge
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import app.theme2.title
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.booking2.BookingSummaryViewModel
import app.booking2.PickupState
import app.image.NetworkImageRequest
import app.image.NoImageTransition
import app.image.PrimaryImageTransition
import app.image.SecondaryImageTransition
import app.image.networkImage
import app.screens2.StyledText
import app.theme2.LocalDimensions
import org.koin.androidx.compose.koinViewModel

/**
 * content is a plain lambda, not a composable one, and it is invoked from inside the AnimatedBox
 * block.
 */
@Composable
fun wrapInContainer(
    content: () -> Unit)
{
    AnimatedBox { content() }
}

/**
 * url.first is always drawn. When url.second is present, it is drawn on top with a pulsing alpha.
 * useCache chooses between the primary and secondary transitions or no transition at all.
 */
@Composable
fun PrivorioImage(
    url: Pair<NetworkImageRequest, NetworkImageRequest?>,
    name: String,
    modifier: Modifier,
    contentScale: ContentScale,
    useCache: Boolean,
)
{
    // The test tag is the name argument, which lets UI tests find each image box by name.
    Box(modifier = modifier.testTag(name)) {
        networkImage(
            modifier = Modifier.fillMaxSize(),
            request = url.first,
            contentDescription = "privorio",
            contentScale = contentScale,
            transition = if (useCache) PrimaryImageTransition() else NoImageTransition
        )
        // Copying the nullable value into a local val allows the smart cast to a non-null request
        // inside the if.
        val next = url.second
        if (next != null) {
            // The second image fades in and out over the first one
            val transition = rememberInfiniteTransition(label = "CrossFadeNetworkImage-transition")
            // Alpha moves from 0 to 1 over 1200 ms and then back because of Reverse mode, so one
            // full fade-in and fade-out takes 2400 ms and repeats for as long as the box stays
            // composed.
            val alpha by transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(1200), RepeatMode.Reverse),
                label = "CrossFadeNetworkImage"
            )
            networkImage(
                modifier = Modifier.fillMaxSize().alpha(alpha),
                request = next,
                contentDescription = "privorio",
                contentScale = contentScale,
                transition = if (useCache) SecondaryImageTransition() else NoImageTransition
            )
        }
    }
}

/*********************************************************************
 * DetailsRoute
 *********************************************************************/

@Composable
fun DetailsRoute() {
    val vm = koinViewModel<BookingSummaryViewModel>()
    // collectAsState subscribes to the view model's state flow, so each new PickupState recomposes
    // the screen.
    val s = vm.readState.collectAsState().value
    DetailsContent(s = s, onClose = vm::onClose)
}

@Composable
fun DetailsContent(
    s: PickupState,
    onClose: () -> Unit,
) {
    // Routing the system back press to onClose makes it behave the same as the close icon and the
    // OK button.
    BackHandler { onClose() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Button(onClick = onClose) {
                // Uses the platform's own OK string instead of an app resource.
                Text(text = stringResource(android.R.string.ok))
            }
        }
    ) {
        DetailsBody(s = s)
    }
}

@Composable
fun DetailsBody(s: PickupState) {
    StyledText(style = LocalAppTypography.current.title, text = stringResource(R.string.privorio_exchange))
    Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
    Column {
        LabeledTexts(stringResource(R.string.pickup_location), s.serviceOperations)
        Spacer(Modifier.height(LocalDimensions.current.spacingLarge))

        // The time entry appears only when the pickup text exists. A medium gap follows it when an
        // alternative time comes next, which keeps the two times visually grouped, and a large gap
        // follows otherwise.
        s.pickupDateTimeText?.let {
            LabeledTexts(stringResource(R.string.deliver_and_pick_up), it)
            if (s.altPickupDateTimeText != null) {
                Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
            } else {
                Spacer(Modifier.height(LocalDimensions.current.spacingLarge))
            }
        }

        s.altPickupDateTimeText?.let {
            LabeledTexts(stringResource(R.string.alternative_time), it)
            Spacer(Modifier.height(LocalDimensions.current.spacingLarge))
        }

        // The courtesy car flag is always shown, mapped to a yes or no string.
        LabeledTexts(
            stringResource(R.string.courtesy_car_choice),
            stringResource(if (s.courtesyCar) R.string.courtesy_yes else R.string.courtesy_no)
        )
        Spacer(Modifier.height(LocalDimensions.current.spacingLarge))

        // The additional information is the last entry, so no spacer follows it.
        s.additionalInformation?.let { info ->
            LabeledTexts(stringResource(R.string.additional_information), info)
        }
    }
}

@Composable
fun LabeledTexts(label: String, vararg texts: String) {
    // The label is drawn first and then each text, separated by small spacing; with no texts, only
    // the label appears.
    Column(verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingSmall)) {
        StyledText(style = LocalAppTypography.current.label, text = label)
        texts.forEach { text ->
            StyledText(style = LocalAppTypography.current.bodyMedium, text = text)
        }
    }
}

// null is stored as -1
fun Boolean?.toByte(): Byte = when (this) {
    // -1 represents null, so all three states of a nullable Boolean fit in one byte.
    null -> -1
    true -> 1
    false -> 0
}

/**
 * This reverses toByte: 0 and 1 map back to false and true, and any other byte, such as -1 or 2,
 * gives null.
 */
fun Byte.toBooleanOrNull(): Boolean? = when (this.toInt()) {
    0 -> false
    1 -> true
    else -> null
}

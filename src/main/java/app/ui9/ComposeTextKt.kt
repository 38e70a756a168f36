/*
 * Supplies small themed text and icon composables and a clickable booking card. It also offers a
 * reflective lookup of the platform emoji consistency set and a lookup from Bluetooth GATT status
 * codes to readable names. The composables take colours and type styles from the theme's
 * composition locals, and the last two functions hold no state.
 */
@file:JvmName("ComposeTextKt")
package app.ui9

import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.screens2.StyledText
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking2.ServiceBookingCardState
import app.ui9.BookingCardContent as PageContentLambda
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import app.screens2.SupportIndicator
import app.textfield.ListItemSurface
import app.textfield.SignKind
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import java.util.Collections

@Composable
fun warningText(text: String) {
    // The warning sign and the text sit 8 dp apart and are centred vertically; text longer than
    // one line is cut.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {

        SupportIndicator(SignKind.Warning)
        StyledText(
            text = text,
            color = LocalSemanticColors.current.onSurface,
            style = LocalTypography.current.headlineSmall,
            maxLines = 1
        )
    }
}

@Composable
fun bodyText(text: String) {
    StyledText(
        text = text,
        color = LocalSemanticColors.current.onSurface,
        style = LocalTypography.current.headlineLarge
    )
}

@Composable
fun tintedIcon(iconRes: Int, style: Color?) {
    val painter = painterResource(iconRes)
    // When style is null, the icon is drawn untinted (Color.Unspecified).
    Icon(
        painter, null, Modifier.size(24.dp), style ?: Color.Unspecified
    )
}

@Composable
fun bookingCard(
    booking: ServiceBookingCardState,
    modifier: Modifier,
    onClick: (ServiceBookingCardState) -> Unit
) {
    // The click hands back the same booking object, and the caller's modifier applies only to the
    // surface, not to the inner content.
    ListItemSurface(modifier, { onClick(booking) }) {
        PageContentLambda(booking, Modifier)
    }
}

// Reads the platform emoji consistency set via reflection; anything missing or not made of int arrays yields an empty set.
fun getEmojiConsistencySet(): Set<*> {
    try {
        val cls = Class.forName("android.text.EmojiConsistency")
        // invoke receives null as its receiver because the method is static; a null return yields
        // the empty set.
        val result = cls.getMethod("getEmojiConsistencySet").invoke(null) ?: return Collections.emptySet<Any>()
        val typedSet = result as Set<*>
        for (item in typedSet) {
            // A single element of another type rejects the whole set rather than being skipped.
            if (item !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        return typedSet
    } catch (e: Throwable) {
        // A missing class or method makes forName or getMethod throw, which ends up here.
        return Collections.emptySet<Any>()
    }
}

/**
 * Codes not listed fall to the else branch, so 7 gives UNKNOWN (7).
 */
fun gattStatusName(status: Int): String = when (status) {
    0 -> "SUCCESS"
    1 -> "GATT CONN L2C FAILURE"
    8 -> "GATT CONN TIMEOUT"
    19 -> "GATT CONN TERMINATE PEER USER"
    22 -> "GATT CONN TERMINATE LOCAL HOST"
    34 -> "GATT CONN LMP TIMEOUT"
    62 -> "GATT CONN FAIL ESTABLISH"
    133 -> "GATT ERROR"
    256 -> "GATT CONN CANCEL "
    else -> "UNKNOWN (${status})"
}

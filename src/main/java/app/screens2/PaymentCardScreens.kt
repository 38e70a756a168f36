/*
 * Lets the user pick a payment card in a bottom sheet and converts beacon identities to and from
 * AltBeacon regions. PaymentCardSelector lists only PaymentCard elements and marks the one whose
 * id equals the selected card's. A tap reports the card through onSelectCard, then hides the sheet
 * from a coroutine. fromRegion and toRegion map a Region's three identifiers onto a BeaconId's
 * UUID, major and minor and back.
 */
@file:JvmName("PaymentCardScreensKt")

package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.R
import app.textfield.ResourceIcon
import kotlinx.coroutines.launch
import app.beacon.BeaconId
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import app.fuel.PaymentCard

@Composable
fun PaymentCardSelector(
    paymentCards: List<*>,
    selectedCard: PaymentCard?,
    onDismissCardSelector: () -> Unit,
    onSelectCard: (PaymentCard) -> Unit,
) {
    // Neither a back press nor a tap outside closes the sheet; picking a card hands it on and hides it.
    BottomSheet(onDismissCardSelector, false, false) { hide ->
        val scope = rememberCoroutineScope()
        Column {
            // Elements of other types are dropped. Each title falls back to the last digits when
            // the description is empty, and with no selected card no row shows the check icon.
            paymentCards.filterIsInstance<PaymentCard>().forEach { card ->
                SettingsToggle(
                    title = card.description.ifEmpty { card.lastDigits },
                    subtitle = card.holderName,
                    leadingIcon = ResourceIcon(R.drawable.logo_visa),
                    trailingIcon = if (card.id == selectedCard?.id) ResourceIcon(R.drawable.ic_check) else null,
                    onClick = {
                        onSelectCard(card)
                        scope.launch { hide() }
                    }
                )
            }
        }
    }
}

/**
 * Identifiers 2 and 3 are read as Int and narrowed to UShort, which keeps their low 16 bits, so
 * 65535 stays 65535 and 65536 becomes 0.
 */
fun Region.fromRegion(): BeaconId {
    val uuid = id1.toUuid()
    val major = id2.toInt().toUShort()
    val minor = id3.toInt().toUShort()
    return BeaconId(uuid, major, minor)
}

fun BeaconId.toRegion(): Region {
    val creator = Region.CREATOR
    val major = this.major
    val majorText = major.toString()
    val minor = this.minor
    val minorText = minor.toString()
    val uuid = this.proximityUUID
    // The unique id joins UUID, major and minor with hyphens; major 1 and minor 2 give
    // "<uuid>-1-2", so equal beacons get equal ids.
    val uniqueId = "$uuid-$majorText-$minorText"
    val uuidIdentifier = Identifier.fromUuid(uuid)
    // Major and minor are unsigned 16-bit values
    val majorIdentifier = Identifier.fromInt(major.toInt() and 0xffff)
    val minorIdentifier = Identifier.fromInt(minor.toInt() and 0xffff)
    return Region(uniqueId, uuidIdentifier, majorIdentifier, minorIdentifier)
}

@file:JvmName("PaymentCardScreensKt")

package app.screens2

import androidx.compose.runtime.Composer
import app.beacon.BeaconId
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import app.fuel.PaymentCard
import app.ui9.OnboardingComposables

fun PaymentCardSelector(
    paymentCards: List<*>,
    selectedCard: PaymentCard?,
    onDismissCardSelector: () -> Unit,
    onSelectCard: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-58743408)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(paymentCards)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(selectedCard)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onDismissCardSelector)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSelectCard)) 2048 else 1024)
    }
    // Skips only when all four parameters are unchanged and the composer allows skipping.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        OnboardingComposables.BottomSheet(
            onDismissCardSelector,
            false,
            false,
            C0.g_2.b(
                965624468,
                C8.e_2(paymentCards, selectedCard, onSelectCard, 4),
                composerImpl,
            ),
            composerImpl,
            (dirty shr 6 and 0xe) or 0xc00
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = Co.E_2(paymentCards, selectedCard, onDismissCardSelector, onSelectCard, changed, 13)
    }
}

fun Region.fromRegion(): BeaconId {
    val uuid = id1.toUuid()
    // Truncating to Short keeps the low 16 bits, so 65535 becomes -1; toRegion masks it back to
    // the unsigned form.
    val major = id2.toInt().toShort()
    val minor = id3.toInt().toShort()
    return BeaconId(uuid, major, minor)
}

fun BeaconId.toRegion(): Region {
    val creator = Region.CREATOR
    val major = this.major
    val majorText = Xt.B_2.a(major)
    val minor = this.minor
    val minorText = Xt.B_2.a(minor)
    val uuid = this.uuid
    // The unique id joins uuid, major and minor, so two regions with the same beacon triple share
    // one id.
    val uniqueId = "$uuid-$majorText-$minorText"
    val uuidIdentifier = Identifier.fromUuid(uuid)
    // Major and minor are unsigned 16-bit values
    val majorIdentifier = Identifier.fromInt(major.toInt() and 0xffff)
    val minorIdentifier = Identifier.fromInt(minor.toInt() and 0xffff)
    return Region(uniqueId, uuidIdentifier, majorIdentifier, minorIdentifier)
}

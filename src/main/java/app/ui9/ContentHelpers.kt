/*
 * Builds the display values that the vehicle user and charge mode screens show, plus a composable
 * that places charging settings content on a themed surface. toUiModel reads a VehicleUser's
 * consent flag together with the caller's canInvite flag. It picks the name, nickname, invitation
 * flag and status label, then packs them into a ListenerSet. It relies on joinNames for the real
 * name and on string resources for every fallback. The file-level JvmName gives Java callers these
 * functions as static members of ContentHelpers.
 */
@file:JvmName("ContentHelpers")
package app.ui9

import app.action2.ChargingSettingsContent
import app.screens2.showThemedSurface
import app.ui9.chargemode.ChargeMode
import app.util.listener.ListenerSet
import app.resources.StringResource
import androidx.compose.runtime.Composable
import vehicle.user.VehicleUser

@Composable
fun ContentSection(
    onResult: TailPadding,
    onConfirm: TailPadding
) {
    // onResult is passed twice, once as the surface's first argument and once as onSignUp, while
    // onConfirm goes only to onChangeEmail.
    showThemedSurface(
        onResult,
        component = {
            ChargingSettingsContent(
                index = FormatArguments.index,
                onSignUp = onResult,
                onChangeEmail = onConfirm
            )
        }
    )
}

/**
 * Null parts are dropped before joining, so a user with only a first name gets that name with no
 * trailing space. Two empty strings still yield a single space, which is returned because it is
 * not empty.
 */
fun VehicleUser.joinNames(): String? {
    val joined = listOfNotNull(
        this.firstName,
        this.lastName
    ).joinToString(" ")

    return joined.takeIf { it.isNotEmpty() }
}

/**
 * The when has no else branch, so every ChargeMode constant must be listed here. Only the first
 * three get a label and the other seven return null.
 */
fun ChargeMode.enumLabel(stringResource: StringResource): String? = when (this) {
    ChargeMode.MAX_CHARGE -> stringResource.getString(2131887395)
    ChargeMode.OPTIMIZED_CHARGE -> stringResource.getString(2131887402)
    ChargeMode.SOLAR_CHARGE -> stringResource.getString(2131887396)
    ChargeMode.OFF_PEAK_CHARGE,
    ChargeMode.OFF_PEAK_SOLAR_CHARGE,
    ChargeMode.SCHEDULE_CHARGE,
    ChargeMode.GOPION_1_CHARGE,
    ChargeMode.QURY1_CHARGE,
    ChargeMode.PULSE_CHARGE,
    ChargeMode.IDM_CHARGE,
    ChargeMode.BOVADA_CHARGE -> null
}

fun VehicleUser.toUiModel(
    stringResource: StringResource,
    canInvite: Boolean
): ListenerSet {
    val knownToVehicle = this.knownToVehicle
    val consentGranted = this.isConsentGranted

    // Granted consent with names gives the joined name, missing consent gives null, and granted
    // consent with no names falls back to a resource string.
    val displayName: String? = when {
        consentGranted && joinNames() != null -> joinNames()
        !consentGranted -> null
        else -> stringResource.getString(2131886431)
    }

    // Nickname logic
    val nickname =
        (if (consentGranted) this.nickname else null)
            ?: if (!consentGranted && canInvite) {
                // The nickname is only reached when consent is missing or the nickname is null,
                // and without consent the text depends on canInvite.
                stringResource.getString(2131886830)
            } else if (!consentGranted && !canInvite) {
                stringResource.getString(2131886829)
            } else {
                // This branch runs only when consent is granted but nickname is null, and it
                // reuses the same fallback resource as displayName.
                stringResource.getString(2131886431)
            }

    val showSendInvitation = !knownToVehicle && !canInvite

    // This is null whenever consent is granted, and otherwise it follows the same canInvite split
    // as the nickname.
    val statusLabel: String? =
        if (!consentGranted && canInvite) {
            stringResource.getString(2131886828)
        } else if (!consentGranted && !canInvite) {
            stringResource.getString(2131886827)
        } else null

    return ListenerSet(
        userId = this.id,
        showSendInvitation = showSendInvitation,
        isConsentGranted = this.isConsentGranted,
        displayName = displayName,
        nickname = nickname,
        statusLabel = statusLabel,
        email = this.email,
        phone = this.phone,
        profilePictureUrl = this.profilePictureUrl
    )
}

/** The user's joined first and last name for Java callers (null when the user has neither). */
fun displayName(user: VehicleUser): String? = user.joinNames()

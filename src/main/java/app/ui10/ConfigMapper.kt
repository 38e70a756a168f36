/*
 * Maps a stored user entity to a contact suggestion, and closes resources without hiding an
 * earlier failure. The mapper normalises the two ISO codes and builds a postal address only from a
 * country and city pair. It also parses a comma-separated capability string, logging and dropping
 * any entry it cannot resolve.
 */
@file:JvmName("ConfigMapper")
package app.ui10

import app.user.Capability
import app.user.ContactSuggestion
import app.user.PostalAddress
import app.data.pipeline.UserEntity
import app.messages.MessageFormatter
import app.logging.FileLogger
import app.ui9.classTag
import java.io.Closeable
import java.util.Locale

/**
 * A null receiver is ignored. With no pending error, a close failure propagates; otherwise it is
 * attached to e as suppressed, so e stays the primary exception.
 */
fun Closeable?.closeWithSuppressed(e: Throwable?) {
    when {
        this == null -> Unit
        e == null -> close()
        else ->
            try {
                close()
            } catch (t: Throwable) {
                e.addSuppressed(t)
            }
    }
}
fun UserEntity.toLocaleRecord(): ContactSuggestion {
    val localCountryIso = countryCode?.let {
        // Any non-null code that is not exactly two characters throws IllegalArgumentException and
        // aborts the whole mapping. Locale.ROOT keeps case conversion independent of the device
        // locale.
        require(it.length == 2) { "Iso code doesn't match ISO 3166-1 Alpha-2" }
        it.uppercase(Locale.ROOT)
    }
    val localPreferredLanguageIso = preferredLanguageCode?.let {
        require(it.length == 2) { "Iso code doesn't match ISO 639-1 code" }
        it.lowercase(Locale.ROOT)
    }

    // If either country or city is null the address is null; street, house number and zip code may
    // each be null.
    val postalAddress = billingAddressCountry?.let { billingCountry ->
        billingAddressCity?.let { billingCity ->
            PostalAddress(
                billingCountry, billingCity, billingAddressStreet, billingAddressHouseNumber,
                billingAddressZipCode
            )
        }
    }

    // Null or empty input yields an empty list. Tokens are not trimmed, so "A, B" looks up " B"
    // verbatim, and a trailing comma produces an empty token that fails and is logged.
    val localCapabilities = capabilityIds?.takeIf { it.isNotEmpty() }?.split(",")?.mapNotNull {
        try {
            Capability.valueOf(it)
        } catch (e: IllegalArgumentException) {
            FileLogger.writeLog("*MS:" + classTag(this), 4, MessageFormatter.format(e.stackTraceToString()))
            null
        }
    } ?: emptyList()

    return ContactSuggestion(
        userId = userId,
        email = email,
        firstName = firstName,
        lastName = lastName,
        nickname = nickname,
        countryCode = localCountryIso,
        preferredLanguageCode = localPreferredLanguageIso,
        dateOfBirth = dateOfBirth,
        phoneNumber = phone,
        postalAddress = postalAddress,
        preferredContactChannel = preferredContactChannel,
        profilePictureUrl = profilePictureUrl,
        capabilities = localCapabilities,
    )
}

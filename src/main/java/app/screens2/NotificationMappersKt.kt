/*
 * Builds Firebase components and turns Firebase Cloud Messaging data maps into notification
 * models. The two register functions return eager Component<LibraryVersion> definitions. One
 * serves a prebuilt instance, and the other builds an instance from the Context dependency. The
 * RemoteMessage extensions read string keys from data, then either fail with IllegalStateException
 * or IllegalArgumentException when a required key is missing, or return a typed payload. Optional
 * keys become null or empty values instead. buildAlertButton and parseLocArgs are helpers shared
 * by the alert parser.
 */
package app.screens2

import android.content.Context
import app.background.NotificationType
import app.libraries.LibraryVersion
import app.measure.Percentage
import app.measure.Power
import app.measure.Distance
import app.notification3.Custom
import app.notification3.LiveActivityKind
import app.notification3.LoudNotification
import app.notification3.NotificationButton
import app.notification3.NotificationChargingCompleted
import app.notification3.NotificationChargingProgress
import app.notification3.NotificationPayload
import app.notification3.Label
import app.notification3.LocKey
import app.navigation.graph.WallboxesUi
import app.compose3.AppLocalization
import app.timing.TemporalUnit
import kotlin.time.Duration.Companion.minutes
import app.version.ContextValueReader
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Dependency
import java.time.OffsetDateTime
import org.json.JSONArray
import androidx.compose.runtime.Composable

fun registerMessageComponent(url: String, clientMessageId: String): Component<LibraryVersion> {
    // The instance is created once, so every resolution of this component returns the same object.
    val inst = LibraryVersion(url, clientMessageId)
    val builder = Component.builder(LibraryVersion::class.java)
    builder.alwaysEager()
    builder.factory(ComponentFactory { inst })
    return builder.build()
}

fun registerContextComponent(sender: String, extractor: ContextValueReader): Component<LibraryVersion> {
    val builder = Component.builder(LibraryVersion::class.java)
    builder.alwaysEager()
    builder.add(Dependency.required(Context::class.java))
    // The factory runs when Firebase resolves the component. Because the component is eager, that
    // happens at startup, with the required Context passed to the extractor.
    builder.factory(ComponentFactory { LibraryVersion(sender, extractor.extract(it.get(Context::class.java))) })
    return builder.build()
}

fun RemoteMessage.parseMessageType(): NotificationType =
    when (val type = data["type"]) {
        "charging_liveactivity_update" -> LiveActivityKind.CHARGING
        null, "" -> throw IllegalStateException("Required value `type` was null or empty.")
        else -> Custom(type)
    }

fun RemoteMessage.parseLiveActivityUpdate(): NotificationPayload {
    // Numeric fields use toInt(), so a non-integer value such as "80.5" throws
    // NumberFormatException.
    val soc = Percentage(requireNotNull(data["soc"]) { "Required value `soc` was null." }.toInt())
    val status = data["liveActivityStatus"]
    // Only the status "finish" produces the completed payload, and any other status, including a
    // missing one, falls through to progress.
    if (status == "finish") {
        val distance =
            requireNotNull(data["chargedRange"]) { "Required value `chargedRange` was null." }.toInt() * 1_000.0
        return NotificationChargingCompleted(soc, Distance(distance))
    }

    val carName = data["vehicleName"].orEmpty()
    // timeToFinish is read as minutes, so "45" gives 45.minutes.
    val remaining = requireNotNull(data["timeToFinish"]) { "Required value `timeToFinish` was null." }
        .toInt().minutes
    // Power is optional, and a missing or non-numeric value both become null instead of failing.
    val power = data["power"]?.toDoubleOrNull()?.let { Power(it) }
    val limit = Percentage(requireNotNull(data["targetSoc"]) { "Required value `targetSoc` was null." }.toInt())
    return NotificationChargingProgress(carName, soc, remaining, power, limit)
}

fun RemoteMessage.parseAlertPayload(): LoudNotification {
    val title = requireNotNull(
        createLocation(data["title"], data["titleLocKey"], parseLocArgs(data["titleLocArgs"]))
    ) { "Required value `title` was null." }
    val body = requireNotNull(
        createLocation(data["body"], data["bodyLocKey"], parseLocArgs(data["bodyLocArgs"]))
    ) { "Required value `body` was null." }
    val carId = requireNotNull(data["vin"]) { "Required value `vin` was null." }
    val carName = requireNotNull(data["vehicleName"]) { "Required value `vehicleName` was null." }
    val primaryButton = buildAlertButton(
        data["primaryButtonTitle"],
        data["primaryButtonTitleLocKey"],
        parseLocArgs(data["primaryButtonTitleLocArgs"]),
        data["primaryButtonDeeplink"]?.takeIf { it.startsWith("prinenix://app") }
    )
    val secondaryButton = buildAlertButton(
        data["secondaryButtonTitle"],
        data["secondaryButtonTitleLocKey"],
        parseLocArgs(data["secondaryButtonTitleLocArgs"]),
        data["secondaryButtonDeeplink"]?.takeIf { it.startsWith("prinenix://app") }
    )
    return LoudNotification(title, body, carName, carId, primaryButton, secondaryButton, data["pictureUrl"])
}

@Composable
fun currentWallboxesUi(): WallboxesUi = AppLocalization.brandLocal.current as WallboxesUi

fun RemoteMessage.parseTriggerTimestamp(): OffsetDateTime? =
    runCatching { OffsetDateTime.parse(data["triggerTimestamp"]) }.getOrNull()

fun buildAlertButton(
    title: String?,
    titleKey: String?,
    locArgs: List<String>,
    deeplink: String?
): NotificationButton? {
    // A non-blank literal title wins over a localization key, and blank strings count as absent.
    val text = when {
        !title.isNullOrBlank() -> Label(title)
        !titleKey.isNullOrBlank() -> LocKey(titleKey, locArgs)
        else -> null
    }
    // A button needs both a text and a non-blank deeplink, so either one missing yields null.
    return if (text == null || deeplink.isNullOrBlank()) null else NotificationButton(text, deeplink)
}

fun parseLocArgs(raw: String?): List<String> =
    if (raw.isNullOrBlank()) emptyList() else JSONArray(raw).let { array ->
        List(array.length()) { array.getString(it) }
    }

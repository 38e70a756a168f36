/*
 * Holds an export screen, a builder for product-status cards and a JSON helper. ExportPdfContent
 * remembers a WelviViaEventHandler built from its inputs and the current Context, wraps it in a
 * WelviViaViewModel and renders ExportPdfScreen from that model's state. buildZensaniaItems turns
 * an optional product state into exactly two card items. putNestedValue writes one value at a key
 * path and creates any intermediate objects it needs.
 */
@file:JvmName("ScreenHelpers")
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.charging4.ChargingPlanCard
import app.charging4.TitledValue
import app.charging4.WallboxesCardItem
import app.location.viewmodel.ViewModelFactory
import app.polling.AndroidResources
import app.serialization.InstantTimestamp
import app.serialization.JsonSerializable
import app.ui10.rememberViewModel
import app.compose3.AppLocalization
import app.resources.StringResource
import org.json.JSONException
import org.json.JSONObject
import tordelin.connection.ActionTask
import app.zensania.ProductExpired
import app.zensania.ProductFlag
import app.zensania.ProductInactive
import app.zensania.ProductState
import java.time.Instant
import java.util.Date

@Composable
internal fun ExportPdfContent(
    action: ActionTask?,
    filters: List<ChargingSessionFilterPredicate>,
    fallbackBegin: InstantTimestamp?,
    fallbackEnd: InstantTimestamp?
) {
    val context = LocalContext.current
    // Context is one of the keys, so a new Context also produces a new handler.
    val handler = remember(action, filters, fallbackBegin, fallbackEnd, context) {
        WelviViaEventHandler(
            actionTask = action,
            filter = filters,
            fallbackFromTimestamp = fallbackBegin,
            fallbackToTimestamp = fallbackEnd,
            context = context
        )
    }
    val vm: WelviViaViewModel = rememberViewModel(factory = ViewModelFactory(handler, AppLocalization.lokatorLocal.current))
    val ui = AppLocalization.brandLocal.current as app.lanvezo.tabs.QuavoMexUi
    app.viewmodel6.ExportPdfScreen(vm.uiState.collectAsState().value, vm::onUiEvent)
}

internal fun buildZensaniaItems(
    resources: StringResource,
    status: ProductState?
): List<TitledValue> {
    // Callers must pass an AndroidResources instance; any other StringResource fails this cast
    // with ClassCastException.
    val title = (resources as AndroidResources).getString(2131888930)
    // A null status, a null flag and ProductInactive all give the same resource text. Flagged and
    // expired states show their own stateText.
    val statusText = when (val s = status?.flag) {
        null -> resources.getString(2131888927)
        ProductInactive ->   resources.getString(2131888927)
        is ProductFlag ->   s.stateText
        is ProductExpired ->   s.stateText
    }
    // The description is empty unless a flag is present, and each flag kind uses its own resource
    // string.
    val potential = when (val s = status?.flag) {
        null -> ""
        ProductInactive -> ""
        is ProductFlag -> resources.getString(2131888928)
        is ProductExpired -> resources.getString(2131888929)
    }
    return listOf(
        ChargingPlanCard(
            title = title,
            statusText = statusText,
            statusDescription = potential
        ),
        WallboxesCardItem(
            headline = resources.getString(2131888937),
            label = resources.getString(2131888936)
        )
    )
}

/** Recursively writes a (possibly nested) value into a JSON object path. */
@Throws(JSONException::class)
internal fun JSONObject.putNestedValue(
    value: Any?,
    key: String,
    vararg additionalKeys: String
): JSONObject {
    // Timestamps are stored as epoch milliseconds, serializable values in their serialized form
    val normalized = when (value) {
        is Date -> value.time
        is Instant -> value.toEpochMilli()
        is JsonSerializable -> value.serialize()
        else -> value
    }
    // This is the base case: the last key in the path receives the value. Null becomes
    // JSONObject.NULL so the key stays present instead of being removed by put.
    if (additionalKeys.isEmpty()) {
        put(key, normalized ?: JSONObject.NULL)
    } else {
        // Shifts the path left by one. For keys "b", "c" the next call gets "b" as its key and
        // ["c"] as the rest.
        val nextRemaining = if (additionalKeys.size > 1) {
            additionalKeys.copyOfRange(1, additionalKeys.size)
        } else {
            emptyArray()
        }
        // A missing key, or a key holding something other than a JSONObject, falls through to the
        // put below. That put replaces it with a new object.
        val nested = opt(key) as? JSONObject
        if (nested != null) {
            // Writes into the existing object in place, so sibling keys already there are kept.
            nested.putNestedValue(normalized, additionalKeys[0], *nextRemaining)
        } else {
            // For example, putNestedValue(5, "a", "b", "c") on an empty object gives
            // {"a":{"b":{"c":5}}}.
            put(key, JSONObject().putNestedValue(normalized, additionalKeys[0], *nextRemaining))
        }
    }
    // Returns the receiver, which is what lets the newly built child be stored directly by the put
    // above.
    return this
}

/*
 * String checks for HTTP method names, plus a text mapping for ClimateStatus values.
 */
package app.ui10

import app.R
import app.measure.ClimateStatus
import app.polling.AndroidResources
import app.resources.StringResource
import app.screens2.formatted
import app.screens2.maxValue
import app.screens2.minValue

/**
 * The comparison is exact and case-sensitive, so "post" returns false.
 */
fun hasRequestBody(method: String): Boolean =
    method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"

fun isUnsafeMethod(method: String): Boolean =
    method != "GET" && method != "HEAD"

fun ClimateStatus.getDisplayValue(stringResource: StringResource): String =
    when (value) {
        // The min and max sentinels map to fixed strings. The cast needs an AndroidResources
        // instance and throws ClassCastException for any other StringResource.
        minValue() -> (stringResource as AndroidResources).getString(R.string.data_unavailable)
        maxValue() -> (stringResource as AndroidResources).getString(R.string.data_limited)
        else -> formatted(stringResource)
    }

/*
 * Maps error JSON and consent state into UI models. parseErrorDetail turns a response body into an
 * ErrorDetail, and two ActionItemState extensions return copies with string-resource texts and
 * reset flags.
 */
@file:JvmName("ErrorMappers")

package app.screens2

import app.climate4.ActionItemState
import app.data3.ErrorDetail
import app.settings8.ItemStatus
import app.ui9.logError
import app.wrapper2.StringResource
import cz.prinenix.api.bff.v1.ErrorDetailDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer

fun String.parseErrorDetail(): ErrorDetail? {
    // Stays null if Moshi throws on malformed JSON, in which case the exception is only logged, or
    // if Moshi returns null for a JSON null literal.
    var errorDetail: ErrorDetail? = null
    try {
        val dto = Serializer.moshi.adapter(ErrorDetailDto::class.java).fromJson(this)
        if (dto != null) {
            errorDetail = ErrorDetail(dto.errorCode, dto.message)
        }
    } catch (e: Exception) {
        logError(e)
    }
    return errorDetail
}

fun ActionItemState.withTitleAndDescription(stringResource: StringResource): ActionItemState {
    return copy(
        isChecked = false,
        title = stringResource.getString(2131886635),
        description = stringResource.getPlainString(2131886431),
        isLoading = false,
        isError = false,
        status = ItemStatus.Active,
        errorMessage = null
    )
}

fun ActionItemState.withConsentText(
    stringResource: StringResource,
    enabled: Boolean?,
    available: Boolean
): ActionItemState {
    // enabled must be non-null here; a null throws NullPointerException before any text is chosen.
    val isChecked = enabled!!
    // Unavailable items get one text regardless of enabled, while available ones pick the enabled
    // or the disabled text.
    val description = if (available) {
        if (enabled) {
            stringResource.getString(2131886140)
        } else {
            stringResource.getString(2131886139)
        }
    } else {
        stringResource.getString(2131886138)
    }
    return copy(isChecked = isChecked, description = description, isLoading = false)
}

package app.ui9

import app.emitter.OperationRequest
import app.resources.StringResource

/** The request's status description as text (ChargeStatusHelper.statusDescription), as its callers call it on the request. */
fun OperationRequest.statusDescription(stringResource: StringResource): String =
    ChargeStatusHelper.statusDescription(this, stringResource)

/** The string resource of the request's status description (ChargeStatusHelper.statusDescriptionRes). */
fun OperationRequest.statusDescriptionRes(): Int = ChargeStatusHelper.statusDescriptionRes(this)

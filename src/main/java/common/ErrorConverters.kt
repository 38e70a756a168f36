package common

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo
import app.ui10.toErrorState

/** The error shown for a failed load, its texts taken from [converter] (the screens' error state). */
fun ErrorResult.handleWithErrorConverter(converter: StringResource): ErrorInfo = toErrorState(converter)

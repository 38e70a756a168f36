package app.state5

/**
 * A notice's image as app.fuelstation.NoticeViewModel builds it (`new DialogImage(null)`): the custom error type
 * ([CustomId] with the given id), so that the error screen (app.ui10.ErrorScreens) shows the notice's own title,
 * description and button.
 */
class DialogImage(id: String?) : CustomId(id)

/**
 * A notice shown as the error screen shows an error: [ErrorInfo] under the name and the Java call shape that
 * app.fuelstation.NoticeViewModel builds it with (type, stack id, trace id, date, app version, title, description,
 * primary button title, then the defaults mask). Bit 256 of [defaults] leaves the secondary button title (the ninth
 * field) at its default, null; the other fields are the ones passed.
 */
class DialogModel(
    type: BaseState,
    stackId: String,
    traceId: String?,
    dateTime: String,
    appVersion: String,
    customTitle: String,
    customDescription: String,
    customPrimaryButtonTitle: String,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) : ErrorInfo(type, stackId, traceId, dateTime, appVersion, customTitle, customDescription, customPrimaryButtonTitle, null)

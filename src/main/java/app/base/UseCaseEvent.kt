package app.base

import java.time.OffsetDateTime

/**
 * The end of a use case as the status updater reports it: the use case, a message, how it ended
 * and its result name, the error code and trace id of a failure, whether the user saw it. The
 * reporter adds the app's build data, when it occurred, how long it ran and the vehicle's platform.
 */
data class UseCaseEvent(
    val useCase: LabeledBase,
    val message: String,
    val status: Status,
    val appBuild: String? = null,
    val appBuildType: String? = null,
    val appId: String? = null,
    val appVersion: String? = null,
    val result: String,
    val errorCode: String? = null,
    val occurredAt: OffsetDateTime? = null,
    val duration: Long = 0,
    val traceId: String? = null,
    val visibleToUser: Boolean? = null,
    val mod: String? = null,
)

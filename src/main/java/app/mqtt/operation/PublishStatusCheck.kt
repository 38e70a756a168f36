/*
 * After a successful result whose operation request is success, warning or error, asks the
 * notification service for the notification status at the topic's operation path. A result that is
 * not a SuccessResult is ignored. The status load's own outcome is not returned: a failure is only
 * written to the file log as a formatted stack trace.
 */
package app.mqtt.operation

import app.api.ApiClient2
import app.emitter.OperationRequest
import app.emitter.OperationRequestTopic
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.logging.FileLogger
import app.text.format
import app.ui9.buildOperationPath
import app.ui9.classTag
import app.ui9.isError
import app.ui9.isSuccessOrWarning

class PublishStatusCheck(private val notificationService: ApiClient2, private val topic: OperationRequestTopic) {

    suspend fun check(result: Result<*>) {
        if (result !is SuccessResult) {
            return
        }
        val value = result.value as OperationRequest
        if (value.isSuccessOrWarning || value.isError) {
            val result = notificationService.loadNotificationStatus(topic.buildOperationPath())
            if (result is ErrorResult) {
                val exception = result.cause
                exception.let {
                    FileLogger.writeLog("*MS:" + notificationService.classTag(), 4, message = it.stackTraceToString().format())
                }
            }
        }
    }
}

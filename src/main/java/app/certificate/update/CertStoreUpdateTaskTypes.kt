package app.certificate.update

import app.data.remote.RetryCounter

/** The listener the update task is given: the retry counter, bound as a CertificateUpdateCallback. */
typealias Battery = certificates.CertificateUpdateCallback

/** The task's result: the flow3 result of the update (the second argument only names the error side). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias TaskResult<T, E> = app.flow3.Result<T>

/** The update mode read from the counter: its value (the DI binds it as 1). */
val RetryCounter.updateMode: Int
    get() = value

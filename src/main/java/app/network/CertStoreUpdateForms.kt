package app.network

import app.certificate.update.CertStoreUpdateTask

/** The certificate store's refresh under the name RetryInterceptor's retry step (PrefetchCoroutine) calls. */
internal suspend fun CertStoreUpdateTask.fetchAndUpdate() = refresh()

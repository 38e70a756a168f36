package app.network

import app.certificate.update.CertStoreUpdateTask

/**
 * The certificate store's refresh under the name the start's warm-up (app.di20.warmUp) resolves it by: the task that
 * fetches the store's updater and updates the store (the one [RetryInterceptor] also runs).
 */
typealias CertStoreRefresher = CertStoreUpdateTask

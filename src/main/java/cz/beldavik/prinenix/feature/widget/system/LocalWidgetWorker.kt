/*
 * Background job that refreshes the vehicle status widget. It takes the first result of the status
 * fetch. On success it loads the status's render image through the secured image loader, hands the
 * status to the save step, and then redraws every widget instance. The known "no vehicle" errors
 * redraw the widget and end the run as failed, while any other error asks WorkManager to retry.
 */
package cz.beldavik.prinenix.feature.widget.system

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.data.ApiException
import app.extension.asResultFlow
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.payment.flow.DataProcessingStep
import app.vehicle.delivery.UnknownAccount
import app.vehicle.delivery.VehicleIdNotSelectedException
import app.widget.StatusWidgetContent
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import data.store.VehicleStatus
import java.net.URL
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import app.payment.flow.PaymentResultProvider
import kotlinx.coroutines.flow.Flow

class LocalWidgetWorker(
    private val fetchVehicleStatusWidget: PaymentResultProvider,
    private val saveWidgetStatus: DataProcessingStep,
    private val securedImageLoader: ImageLoader,
    internal val imageLoader: ImageLoader,
    private val widget: StatusWidgetContent,
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val flow = (fetchVehicleStatusWidget() as Flow<VehicleStatus>).asResultFlow()
        // Only the first emission is used, and first() throws NoSuchElementException if the flow
        // ends without emitting.
        return when (val result = flow.first()) {
            is ErrorResult -> {
                val cause = result.cause
                // Only these known errors refresh the widget and end the work; any other error is retried
                if (cause !in listOf(
                        VehicleIdNotSelectedException.NOT_SELECTED,
                        UnknownAccount.NOT_YET_DELIVERED,
                    ) && !(cause is ApiException && cause.statusCode == 404)
                ) {
                    Result.retry()
                } else {
                    widget.updateAll(applicationContext)
                    // For periodic work, failure ends only this run, and the next interval starts
                    // the worker again.
                    Result.failure()
                }
            }
            is SuccessResult -> {
                val status = result.value
                // Saving runs before updateAll, so the redraw comes only after the save step has
                // handled the status.
                saveStatus(status)
                widget.updateAll(applicationContext)
                Result.success()
            }
        }
    }

    // Width limited to 640 px, height left undefined
    private fun buildImageLoader(url: URL): ImageRequest = ImageRequest.Builder(applicationContext)
        .data(url.toString())
        .size(Size(Dimension.Pixels(640), Dimension.Undefined))
        .build()

    private suspend fun saveStatus(status: VehicleStatus) {
        // coroutineScope suspends until the image request completes, so the image is fetched
        // before the status reaches the save step; the returned ImageResult is not kept.
        coroutineScope {
            // A null render skips the image request entirely.
            status.render?.let { securedImageLoader.execute(buildImageLoader(it)) }
        }
        saveWidgetStatus.handle(status)
    }

    /** The widget (secured) image loader, as the sync coroutine names it. */
    internal val widgetImageLoader: ImageLoader get() = securedImageLoader

    /** [saveStatus] under the name its resume frame (WidgetWorkerUpdateContinuation) calls. */
    suspend fun update(status: VehicleStatus) = saveStatus(status)

    /**
     * Static entry point that forwards to the private request builder of the given worker.
     */
    companion object {
        /** [buildImageLoader] in the static form the image coroutines call. */
        @JvmStatic
        fun createImageRequest(worker: LocalWidgetWorker, url: URL): ImageRequest = worker.buildImageLoader(url)
    }
}

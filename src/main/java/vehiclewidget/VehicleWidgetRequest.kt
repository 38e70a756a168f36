package vehiclewidget

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import cz.beldavik.prinenix.feature.widget.system.LocalWidgetWorker

/**
 * A one-off refresh of the vehicle widget's status, run as soon as a network is connected.
 */
val vehicleWidgetRequest: OneTimeWorkRequest
    get() = OneTimeWorkRequestBuilder<LocalWidgetWorker>()
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .build()

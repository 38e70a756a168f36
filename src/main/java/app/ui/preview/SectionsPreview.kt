package app.ui.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import app.license.ServiceStatus
import app.payment.viewmodel.ServiceSection
import app.payment.viewmodel.ServiceSectionsState
import app.ui.subscriptions.SubscriptionsContent
import app.ui.subscriptions.createServiceLicense

/**
 * Both sections list one license per ServiceStatus value, so every status gets rendered.
 */
@Composable
internal fun SectionsPreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val firstSection = ServiceSection("Section 1", ServiceStatus.entries.map { createServiceLicense(it) })
        val secondSection = ServiceSection("Section 2", ServiceStatus.entries.map { createServiceLicense(it) })
        // The first argument 2 matches the two sections passed in the list.
        SubscriptionsContent(ServiceSectionsState(2, listOf(firstSection, secondSection), false))
    }
}

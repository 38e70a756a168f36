/*
 * Renders a preview of SubscriptionsContent with two sections that hold identical license lists,
 * built from every ServiceStatus value.
 */
package app.ui.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import app.license.ServiceStatus
import app.payment.viewmodel.ServiceSection
import app.payment.viewmodel.ServiceSectionsState
import app.ui9.SubscriptionsContent
import app.ui9.createServiceLicense

@Composable
internal fun SectionsPreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Mapping over entries yields one license per status, so each status appears once in a
        // section.
        val firstSection = ServiceSection("Section 1", ServiceStatus.entries.map { createServiceLicense(it) })
        val secondSection = ServiceSection("Section 2", ServiceStatus.entries.map { createServiceLicense(it) })
        SubscriptionsContent(ServiceSectionsState(listOf(firstSection, secondSection), false))
    }
}

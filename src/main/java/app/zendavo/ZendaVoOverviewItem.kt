/*
 * Display data for one card in the overview: its identifiers, active state, image request, label
 * and flags for which controls appear.
 */
package app.zendavo

import app.image.NetworkImageRequest

data class ZendaVoOverviewItem(
    val subscriptionId: String,
    val zendaVoNumber: String,
    val zendaVoId: String,
    val isActive: Boolean,
    val zendaVoImageRequest: NetworkImageRequest,
    val isOrderNewCardCtaVisible: Boolean,
    val isPublicVisible: Boolean,
    val isHomeVisible: Boolean,
    val canConnectToContract: Boolean,
    val label: String,
)

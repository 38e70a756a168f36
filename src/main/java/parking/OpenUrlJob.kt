/*
 * Sends the stored url, wrapped as a WebRequest, through the card repository.
 */
package parking

import web.WebRequest

class OpenUrlJob(
    val viewModel: ParkingPaymentViewModel,
    val url: String,
) {
    suspend operator fun invoke() {
        (viewModel.cardRepository).requestWith(WebRequest(url))
    }
}

/*
 * Collects slotRepository's flow and stores each emitted id as servicePartnerId.
 */
package app.booking2

internal suspend fun BookingViewModel.collectServiceDetail() {
    val flow = slotRepository(Unit)
    val collector = EventCollector(owner = this, kind = 0)
    flow.collect(collector)
}

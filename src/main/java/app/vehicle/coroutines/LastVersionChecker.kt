package app.vehicle.coroutines

import app.action3.SuspendHandler
import base.p_2

class LastVersionChecker(private val source: BookService) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(value: Unit) {
        checkLastVersion()
    }

    suspend fun checkLastVersion() {
        val last = p_2.c0("7.8.2", '.')

        // This key is the one UpdateStatusProvider reads, so any non-empty value written here
        // makes its flow report true.
        source.dataStore.setString("last_update_version", last)
    }

}

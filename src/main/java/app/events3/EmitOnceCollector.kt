/*
 * Each call emits the stored Result into responseBuffer once.
 */
package app.events3

import app.flow3.Result

class EmitOnceCollector(private val repository: EventHub, private val state: Result<*>) {
    suspend operator fun invoke() {
        repository.responseBuffer.emit(state)
    }
}

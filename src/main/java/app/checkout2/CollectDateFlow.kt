/*
 * Copies every dateFormatter update text into _currentTime as it arrives.
 */
package app.checkout2

private suspend fun CheckoutViewModel.collectDateFlow() {
    dateFormatter.updates.collect { updatedText ->
        _currentTime.value = updatedText
    }
}

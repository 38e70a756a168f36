/*
 * Loads notification messages through the binding's source and stores them in the profile holder's
 * items. handle only delegates to fetchMessages, which returns the chained flow.
 */
package app.messages

import app.action3.SuspendHandler
import app.collect.ChainedFlow
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.koin.FetchNotifications
import app.koin.Binding
import app.koin.ProfileHolder
import app.koin.ResultMapper
import app.exception.Message as ImageThumbnailItem

class MessagesLoader(
    private val repository: Binding,
    private val state: ProfileHolder
) : SuspendHandler<Unit, ChainedFlow<*>> {

    override suspend fun handle(params: Unit): ChainedFlow<*> {
       return fetchMessages()
    }

    suspend fun fetchMessages(): ChainedFlow<*> {
        // Every result reaching the chain overwrites state.items: a SuccessResult supplies its
        // value as the list, and any other event resets it to empty.
        return repository.source.execute(FetchNotifications(repository), ResultMapper(0), null)
            .chain { result: UiEvent<*> ->
                if (result is SuccessResult<*>) {
                    state.items = (result.value as List<ImageThumbnailItem>)
                } else {
                    state.items = (listOf<ImageThumbnailItem>())
                }
            }
    }
}

package app.history

import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.exception.Subsection
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.messages.ItemLookup
import app.messages.MessageDetailOpener
import app.messages.MessagesLoader
import app.messages.SessionBodyGetter
import app.state5.BaseViewModel
import app.ui10.formatTimeShort
import app.ui10.toErrorState
import app.exception.Message2
import app.exception.messageId
import app.resources.StringResource
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.filterIsInstance
import java.time.temporal.ChronoUnit

/**
 * Starts on the Activity subsection with an empty, non-loading list and no error until the two
 * flows emit.
 */
class MessagesViewModel(
    private val getMessagesUseCase: MessagesLoader,
    private val deleteMessageUseCase: ItemLookup,
    private val messageSelector: MessageDetailOpener,
    @JvmField val subsectionProvider: SessionBodyGetter,
    val messagesScope: ListenerInvoker,
    private val stringResources: StringResource
) : BaseViewModel<MessagesScreenState>(
    MessagesScreenState(
        selectedSubsection = Subsection.Activity,
        isLoading = false,
        messages = emptyList(),
        error = null
    )
) {
    /**
     * Both collectors run concurrently; each copies the latest state, so a subsection change never
     * clears messages.
     */
    init {
        launch {
            getMessagesUseCase.handle(Unit).collect { result ->
                onMessagesResult(result)
            }
        }

        // The producer held here (SessionBodyGetter) gives the stored messages list, which is no subsection: only
        // subsections are taken (the list opens on Activity, the one subsection there is).
        launch {
            FlowHelper.observe(subsectionProvider).filterIsInstance<Subsection>().collect { subsection ->
                setState(currentStateOf().copy(selectedSubsection = subsection))
            }
        }
    }

    /**
     * Every result replaces loading, messages and error together; a Loading or error result
     * empties the list.
     */
    /** A result of the loader's flow, whose element type the flow leaves open. */
    private fun onMessagesResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        onMessagesResult(result as UiEvent<List<Message2>>)
    }

    private fun onMessagesResult(result: UiEvent<List<Message2>>) {
        val currentState = currentStateOf()
        val isLoading = result is Loading
        val messages = if (result is SuccessResult) {
            result.value.map { message ->
                val messageId = message.messageId
                val messageSendDate = message.sendDate

                // Read per message, so items in one result may be measured against slightly
                // different moments.
                val today = OffsetDateTime.now()
                // ChronoUnit counts whole units only, so 13 days gives 1 week, 0 months, and the
                // largest nonzero unit wins.
                val days = ChronoUnit.DAYS.between(messageSendDate, today)
                val weeks = ChronoUnit.WEEKS.between(messageSendDate, today)
                val months = ChronoUnit.MONTHS.between(messageSendDate, today)
                val years = ChronoUnit.YEARS.between(messageSendDate, today)
                // Under one day old shows a clock time; otherwise a plural count, e.g. 40 days
                // becomes 1 month.
                val sendDateText = when {
                    years > 0 -> stringResources.getQuantityString(2131755013, years.toInt())
                    months > 0 -> stringResources.getQuantityString(2131755011, months.toInt())
                    weeks > 0 -> stringResources.getQuantityString(2131755012, weeks.toInt())
                    days > 0 -> stringResources.getQuantityString(2131755010, days.toInt())
                    else -> formatTimeShort(messageSendDate)
                }

                MessageItemState(
                    id = messageId,
                    title = message.title,
                    body = message.body,
                    sendDateText = sendDateText,
                    imageUrl = message.imageUrl
                )
            }
        } else {
            emptyList()
        }
        // Null unless the result is an ErrorResult.
        val error = (result as? ErrorResult)?.toErrorState(stringResources)
        setState(
            currentState.copy(
                isLoading = isLoading,
                messages = messages,
                error = error
            )
        )
    }
    /** Back to the previous screen. */
    fun onGoBack() {
        messagesScope.invoke()
    }

    /**
     * A message of the list picked: the lookup ([ItemLookup.select]) stores it as the one the detail screen reads
     * (HistoryViewModel), then its detail opens; a message no longer in the loaded list shows the lookup's error.
     */
    fun onMessageSelected(id: Int) {
        val selected = deleteMessageUseCase.select(id)
        if (selected is ErrorResult) {
            updateState { copy(error = selected.toErrorState(stringResources)) }
        } else {
            messageSelector.invoke()
        }
    }

    /** Hides the error that the screen shows. */
    fun onErrorConsumed() {
        updateState { copy(error = null) }
    }

    companion object {
        /** The static form its Java loader (HistoryLoader) calls. */
        @JvmStatic
        fun onMessagesResult(viewModel: MessagesViewModel, result: UiEvent<List<Message2>>) = viewModel.onMessagesResult(result)
    }
}

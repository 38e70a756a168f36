package app.payment

import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.mapContent as mapLoadedContent

/** The error states of a loaded screen under the name the plug & charge overview uses (`fromThrowable`). */
typealias PagingResult = ui.loadingcontent.PaymentResult

/** A loaded content mapped by [transform]; loading, empty and error states stay as they are. */
fun LoadingContentState.mapContent(transform: (Any?) -> Any?): LoadingContentState = mapLoadedContent { transform(it)!! }

/*
 * Parses markdown in the background and renders the resulting tree, drives the order screen from
 * its view model's state, and converts a Long's bits, read as unsigned, to a Double or a string.
 */
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.zendavo.order.OrderZendaVoViewModel
import markdown.MarkdownParser
import markdown.MarkdownState
import markdowntree.MarkdownNode
import app.textfield.NavigationAction
import richtext.RichTextScope
import screens.currentChargingCardScreens

object ContentUtils {
    @Composable
    fun RichTextScope.RenderContent(
        content: String,
        markdownState: MarkdownState?,
    ) {
        val parser = remember(markdownState) { MarkdownParser(markdownState) }
        // Parsing restarts whenever the parser or content changes; the node stays null until the
        // first result, so nothing renders before then.
        val node by produceState<MarkdownNode?>(null, parser, content) {
            value = parser.parse(content)
        }
        node?.let { RenderNode(it) }
    }

    @Composable
    fun ZendaVoScreen(
        onAction: NavigationAction?,
        onNext: NavigationAction?,
        zendaVoId: String,
    ) {
        val viewModel: OrderZendaVoViewModel =
            viewModelFor(OrderZendaVoViewModel::class) { listOf(onAction, onNext, zendaVoId) }
        val screens = currentChargingCardScreens()
        // Collecting the state recomposes the view on each update, while its events go back to the
        // view model.
        val state by viewModel.uiState.collectAsState()

        screens.ZendaVoView(
            state = state,
            onEvent = viewModel::onUiEvent,
        )
    }

    /**
     * Splitting off the low 11 bits keeps the high part exact, e.g. -1L gives (2^53-1)*2048 +
     * 2047.
     */
    fun unsignedToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 2047)

    // Formats the bits of [value] as an unsigned number in the given radix.
    fun unsignedToString(radix: Int, value: Long): String {
        if (value >= 0) {
            return value.toString(radix)
        }
        // Halving first keeps the division non-negative, so the quotient is at most one short; for
        // radix 10 and -1L the remainder 15 becomes 5 and gives 18446744073709551615.
        var quotient = ((value ushr 1) / radix) shl 1
        var remainder = value - quotient * radix
        if (remainder >= radix) {
            remainder -= radix
            quotient += 1
        }
        return quotient.toString(radix) + remainder.toString(radix)
    }
}

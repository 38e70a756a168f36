/*
 * Renders the payment screen and wires click callbacks for a node item in Compose, and also
 * provides a span-replacement helper. PaymentScreen gets a PaymentViewModel through a factory
 * built from the current service locator. It collects the view model's state and passes that state
 * and the view model's event callback to the PaymentUi from the composition local.
 */
@file:JvmName("PaymentScreensKt")
package app.ui9

import android.text.SpannableStringBuilder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.collect.ReadOnlyStateFlow
import app.payment.compose.LocalPaymentUi
import app.payment.compose.LocalServiceLocator
import app.payment.model.PaymentParams
import app.payment.viewmodel.PaymentViewModel
import app.registry.ServiceLocator
import app.location.viewmodel.ViewModelFactory
import app.ui.compose.Node
import app.ui.compose.NodeContent
import app.ui.compose.NodeScope
import app.ui10.collectAsStateWithLifecycle
import app.state5.Listener
import veltenor.charging.multicharge.kitten.payment.presentation.PaymentUi

@Composable
fun PaymentScreen(task: PaymentParams, flow: ReadOnlyStateFlow) {
    val handle = remember(task, flow) { { locator: ServiceLocator -> PaymentViewModel(task, flow, locator) } }
    val locator = LocalServiceLocator.current
    val factory = ViewModelFactory(handle, locator)
    // viewModel() reuses any PaymentViewModel already held for the current owner, so the factory,
    // and with it the remembered task and flow, only matter when the view model is first created.
    val vm = viewModel<PaymentViewModel>(factory = factory)
    // Throws ClassCastException if the provided value is not a PaymentUi.
    val paymentUi = LocalPaymentUi.current as PaymentUi
    val state = vm.state.collectAsStateWithLifecycle()
    val funct = state.value
    val event = remember(vm) { vm::onUiEvent }
    paymentUi.render(funct, event)
}

@Composable
fun NodeScope.NodeItemContent(node: Node) {
    // Both callbacks are remembered per node and forward the node together with the clicked target
    // to Listener.
    val onClick = remember(node) { { target: Any -> Listener.click(node, target) } }
    val onLongClick = remember(node) { { target: Any -> Listener.longClick(node, target) } }
    NodeContent(null, onClick, onLongClick)
}

fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    @Suppress("UNCHECKED_CAST")
    val spans = builder.getSpans(start, end, span.javaClass as Class<Any>)
    // A span is removed only when its start, end and flags all match, so repeated calls for the
    // same class and range leave one span, while overlapping spans of that class with other bounds
    // stay.
    for (spanIgnored in spans) {
        if (builder.getSpanStart(spanIgnored) == start &&
            builder.getSpanEnd(spanIgnored) == end &&
            builder.getSpanFlags(spanIgnored) == 33) {
            builder.removeSpan(spanIgnored)
        }
    }
    builder.setSpan(span, start, end, 33)
}

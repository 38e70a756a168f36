package app.state11

import app.R
import app.channel.ChannelType
import app.dispatch3.CoroutineConfig
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.mqtt.MqttConnectionManager
import app.mqtt.RefreshUseCase
import app.notifications.TokenFetcher
import app.order.OrderCheckpointItem
import app.order.OrderDetailViewModel
import app.order.OrderIcon
import app.order.OrderListViewModel
import app.order.OrderStatusState
import app.order.VehicleOrderState
import app.screens2.toDisplayText
import app.ui10.formatLocalizedShortDate
import app.ui10.isEnabledState
import app.ui10.localizedName
import app.ui10.toErrorState
import app.ui9.StateUpdater
import app.vehicle.delivery.OrderCheckpoint
import app.vehicle.delivery.OrderStatus
import app.vehicle.delivery.OrderedVehicle
import car.pairing.LogMessageSupplier
import com.google.firebase.messaging.FirebaseMessaging
import connection.ConnectionService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The kinds of app/state11/UiEventCollector.java that the program's start builds (that file is left out of the
 * build: its kinds 0, 4 and 5, the web view's page loads, the deep link resolution and the tracker navigation, read
 * classes that exist nowhere and are built only by files the start does not reach). [target]'s type depends on
 * [kind]; any other kind than those here throws.
 *
 * - 1: the order list's summary (OrderListViewModel, ObserveStateContinuation) from the ordered car's result;
 * - 2: the order detail with its steps (OrderDetailViewModel, ObserveCheckpointsContinuation and onRefresh);
 * - 3: the push token worker (TokenFetcher, MeldeNorLoader): the pipeline's requests, delete or fetch the token;
 * - 6: the MQTT connection (ConnectionService): once connected, the client is refreshed in its own context.
 */
class UiEventCollector(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> showOrderSummary(value as UiEvent<*>, target as OrderListViewModel)
            2 -> showOrderDetail(value as UiEvent<*>, target as OrderDetailViewModel)
            3 -> when (value as ChannelType) {
                // The token is deleted on Firebase's own executor; the task is not awaited.
                ChannelType.InvalidateToken -> FirebaseMessaging.getInstance().deleteToken()
                ChannelType.RequestToken -> withContext(CoroutineConfig.dispatcher) { (target as TokenFetcher).fetchToken() }
            }
            6 -> if (value as Boolean) {
                val service = target as ConnectionService
                StateUpdater.log(service) { LogMessageSupplier(18).invoke() }
                val manager = service.client as MqttConnectionManager
                withContext(manager.coroutineContext) { RefreshUseCase(manager).invoke(this) }
            }
            else -> throw IllegalStateException("UiEventCollector kind $kind is built by no caller the start reaches")
        }
    }

    /** Kind 1: the delivery line and the status of the ordered car, with the stepper's icons. */
    private fun showOrderSummary(event: UiEvent<*>, viewModel: OrderListViewModel) {
        val resources = viewModel.eventLogger
        val current = viewModel.currentState()
        val newState: OrderStatusState = when (event) {
            is ErrorResult -> current.copy(deliveryDate = "", orderStatusName = resources.getString(R.string.order_status_error), isLoading = false)
            is Loading -> current.copy(isLoading = true)
            is SuccessResult<*> -> {
                val vehicle = event.value as OrderedVehicle
                val status = vehicle.orderStatus
                val deliveryLine = when (status) {
                    OrderStatus.ToHandover -> resources.getString(R.string.order_status_delivered)
                    OrderStatus.Unknown -> ""
                    else -> vehicle.deliveryDate?.toDisplayText(status == OrderStatus.Ordered, false)
                        ?.let { resources.getString(R.string.order_status_estimated, it) } ?: ""
                }
                val icons = stepperStatuses().map { step ->
                    OrderIcon(step.iconResId, isCurrentStep(step, status), isPassedStep(step, status))
                }
                OrderStatusState(deliveryLine, resources.getString(status.statusResId), false, icons)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.setState(newState)
    }

    /** Kind 2: the order detail: the car, its delivery line and status, each step with its dates, the activation. */
    private fun showOrderDetail(event: UiEvent<*>, viewModel: OrderDetailViewModel) {
        val resources = viewModel.eventLogger
        val current = viewModel.currentState()
        val newState: VehicleOrderState = when (event) {
            is ErrorResult -> current.copy(isLoading = false, isDataUnavailable = true, error = event.toErrorState(resources))
            is Loading -> current.copy(isLoading = true)
            is SuccessResult<*> -> {
                val vehicle = event.value as OrderedVehicle
                val status = vehicle.orderStatus
                val deliveryLine = when (status) {
                    OrderStatus.ToHandover -> resources.getString(R.string.order_status_handed_over)
                    OrderStatus.Unknown -> resources.getString(R.string.not_available)
                    else -> resources.getString(
                        R.string.order_status_estimated,
                        vehicle.deliveryDate?.toDisplayText(status == OrderStatus.Ordered, true)
                            ?: resources.getString(R.string.dash_placeholder),
                    )
                }
                val checkpoints = vehicle.checkPoints.orEmpty()
                val steps = stepperStatuses().map { step ->
                    val passed = isPassedStep(step, status)
                    val isCurrent = isCurrentStep(step, status)
                    // While the car waits for its handover, the delivery step has its own name.
                    val name = if (step == OrderStatus.InDelivery && status == OrderStatus.ToHandover) {
                        resources.getString(R.string.order_status_awaiting_handover)
                    } else {
                        resources.getString(step.nameResId)
                    }
                    val checkpoint = checkpoints.firstOrNull { (it as OrderCheckpoint).orderStatus == step } as OrderCheckpoint?
                    val estimated = checkpoint?.estimatedDateRange?.toDisplayText(true, true)
                    // A date shows only on a step passed or current, and only when its checkpoint has one.
                    val date = checkpoint?.date?.formatLocalizedShortDate()
                    val dateInfo = when {
                        date == null -> null
                        passed -> resources.getString(step.passedDateResId, date)
                        isCurrent -> resources.getString(step.currentDateResId, date)
                        else -> null
                    }
                    OrderCheckpointItem(
                        iconResId = step.iconResId,
                        name = name,
                        isActive = isCurrent,
                        isDone = passed,
                        dateInfo = dateInfo,
                        message = step.labelResId?.let { resources.getString(it) },
                        estimatedDate = estimated?.let { resources.getString(R.string.order_status_estimated_range, it) },
                    )
                }
                current.copy(
                    vin = vehicle.vin,
                    deliveryDate = deliveryLine,
                    orderStatusName = resources.getString(status.statusResId),
                    isLoading = false,
                    isDataUnavailable = false,
                    showActivateButton = vehicle.activationStatus.isEnabledState(),
                    activateButtonText = vehicle.activationStatus.localizedName(resources),
                    checkpoints = steps,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.setState(newState)
    }

    /** The stepper shows the order, its production and its delivery, in that order. */
    private fun stepperStatuses(): List<OrderStatus> =
        OrderStatus.entries.filter { it == OrderStatus.Ordered || it == OrderStatus.InProduction || it == OrderStatus.InDelivery }

    /** A step before the car's status is passed (the order itself once the car is ordered); none while unknown. */
    private fun isPassedStep(step: OrderStatus, status: OrderStatus): Boolean =
        status != OrderStatus.Unknown &&
            ((step == OrderStatus.Ordered && status == OrderStatus.Ordered) || step.ordinal < status.ordinal)

    /** The step of the car's status is the current one; none while unknown. */
    private fun isCurrentStep(step: OrderStatus, status: OrderStatus): Boolean =
        status != OrderStatus.Unknown && status.ordinal == step.ordinal
}

// The texts and icons of an order status as the order screens show them (the release kept them on the enum).

/** The status as the order's headline names it. */
private val OrderStatus.statusResId: Int
    get() = when (this) {
        OrderStatus.Ordered -> R.string.order_status_ordered
        OrderStatus.InProduction -> R.string.order_status_in_production
        OrderStatus.InDelivery -> R.string.order_status_in_delivery
        OrderStatus.ToHandover -> R.string.order_status_awaiting_handover
        OrderStatus.Unknown -> R.string.order_status_unknown
    }

/** The status as the stepper names its step. */
private val OrderStatus.nameResId: Int
    get() = statusResId

/** The step's message under its name: none of the order's steps has one. */
private val OrderStatus.labelResId: Int?
    get() = null

/** The stepper's icon of the step. */
private val OrderStatus.iconResId: Int
    get() = when (this) {
        OrderStatus.Ordered -> R.drawable.ic_order_placed
        OrderStatus.InProduction -> R.drawable.ic_orders
        OrderStatus.InDelivery -> R.drawable.ic_order_delivery
        OrderStatus.ToHandover -> R.drawable.ic_order_delivered
        OrderStatus.Unknown -> R.drawable.ic_orders
    }

/** A passed step's date ("Completed on 12 May"). */
private val OrderStatus.passedDateResId: Int
    get() = R.string.order_status_date_passed

/** The current step's date ("Since 12 May"). */
private val OrderStatus.currentDateResId: Int
    get() = R.string.order_status_date_current

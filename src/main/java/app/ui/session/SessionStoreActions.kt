package app.ui.session

import app.action3.FlowHelper

/** Opens the vehicle's to-do detail (the held VehicleTodoDetailAction). */
fun SessionStore.onOpenTodoDetail() {
    FlowHelper.trigger(store)
}

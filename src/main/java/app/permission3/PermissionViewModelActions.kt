package app.permission3

import app.action3.FlowHelper

/** Opens remote parking (the held EnableRemoteParkingAction). */
fun PermissionViewModel.onOpenRemoteParking() {
    FlowHelper.trigger(locationProvider)
}

/*
 * Reads the first device configuration from a shared provider and turns it into a Device holding a
 * model label and an OS version name.
 */
package app.notification

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.collect.FlowUtils
import app.feedback2.Device
import app.providers.SharedValueProvider
import device.config.DeviceConfiguration

class FeedbackInfoLoader(private val repository: SharedValueProvider) :
  SuspendHandler<Unit, Device> {

  override suspend fun handle(arg: Unit): Device {
    return loadInfo()
  }

  suspend fun loadInfo(): Device {
    val flow = FlowHelper.asFlow<DeviceConfiguration?>(repository)
    val configFlow = flow
    // Only the first emitted value is used; a null configuration gives empty strings for both
    // fields.
    val config = FlowUtils.first(configFlow)
    // Manufacturer and model are joined by one space, so "X" and "Y" give "X Y".
    val model = config?.let { "${it.manufacturer} ${it.model}" } ?: ""
    val osVersion = config?.osVersionName ?: ""
    return Device(model, osVersion)
  }
}

package app.biometric.spin

import app.action3.Producer
import app.dispatch9.DataSupplier

/**
 * The spin configuration's source (KoinFactoryDefinition branch 19 builds it from a [DataSupplier]
 * as `native`): hands back what the native supplier gives, the request processor's read-only
 * state, which [ClientSupplier] reads as a flow.
 */
class ConfigSource(@JvmField val native: DataSupplier) : Producer<Any?> {
    override fun invoke(): Any? = native.invoke()
}

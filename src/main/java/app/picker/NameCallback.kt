package app.picker

import app.init2.InitHolder
import app.overlay.TitledResult
import status.StoppingReasonStatus
import base.StringUtils

/**
 * Kind 0 expects a list of holders and any other kind a titled result; a mismatched value throws
 * ClassCastException on the unchecked cast.
 */
class NameCallback(
    val host: StoppingReasonStatus,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 receives a list of holders; every other kind receives a single titled result.
            0 -> (value as List<InitHolder>).forEach { holder ->
                holder.inner.name()?.let { host.onNameSelected?.invoke(it) }
            }
            else -> (value as TitledResult).title.takeIf { !StringUtils.isBlank(it) }?.let { host.onTitleSelected?.invoke(it) }
        }
    }
}

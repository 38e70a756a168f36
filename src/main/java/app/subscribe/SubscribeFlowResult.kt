/*
 * Parcelable wrapper around one zendaVoOrdered flag, so Android bundles can carry it.
 */
package app.subscribe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscribeFlowResult(val zendaVoOrdered: Boolean) : Parcelable

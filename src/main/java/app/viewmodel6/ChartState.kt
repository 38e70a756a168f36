/*
 * Bundles header, chart data, a nullable selected column index, unit and loading flag, and serves
 * as a Listener.
 */
package app.viewmodel6

import app.dashboard2.ChartData
import app.state5.Listener

data class ChartState(
  val headerData: ChartHeader,
  val chartData: ChartData,
  val selectedColumnIndex: Int?,
  val unit: String,
  val isLoading: Boolean
) : Listener

/*
 * Forwards each call to WelviViaApi and passes its Result through unwrapResult, so the return
 * types are inferred from that helper.
 */
package app.welvivia

import app.ui10.unwrapResult
import app.serialization.InstantTimestamp
import charging.history.QuavoMexRequest
import charging.history.LatestMove

internal class WelviViaRepository(
  private val welviViaApi: WelviViaApi
) {

  @JvmName("postQuavoMex")
  suspend fun postQuavoMex(request: QuavoMexRequest) =
    welviViaApi.postQuavoMex(request).unwrapResult()

  /**
   * Exposed as getWelviViaById while it calls the API's getQuavoMexById.
   */
  @JvmName("getWelviViaById")
  suspend fun getWelviViaById(id: String) =
    welviViaApi.getQuavoMexById(id).unwrapResult()

  /**
   * Spreads LatestMove into the four query parameters in the API's order.
   */
  @JvmName("getQuavoMex")
  suspend fun getQuavoMex(latestMove: LatestMove) =
    welviViaApi.getQuavoMex(
      latestMove.startDate,
      latestMove.endDate,
      latestMove.rfidCardsIds,
      latestMove.stationId
    ).unwrapResult()

  @JvmName("getPublicWelviVia")
  suspend fun getPublicWelviVia(lastRecordCreatedAt: InstantTimestamp) =
    welviViaApi.getPublicWelviVia(lastRecordCreatedAt).unwrapResult()
}

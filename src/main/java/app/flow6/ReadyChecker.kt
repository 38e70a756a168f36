package app.flow6

import app.action3.SuspendHandler

/**
 * Checks if the app is ready for use.
 *
 * The app counts as ready when a dealer can be found.
 *
 * @property checker Looks up the dealer
 */
class ReadyChecker constructor(
  private val checker: DealerLookup
) : SuspendHandler<Unit, Boolean> {

  /**
   * Checks if the app is ready for use.
   *
   * @return true if a dealer was found, false otherwise
   */
  override suspend fun handle(input: Unit): Boolean { return isReady() }

  /**
   * Checks if the app is ready for use.
   *
   * @return true if a dealer was found, false otherwise
   */
  suspend fun isReady(): Boolean {
    // Readiness rests only on the lookup returning a non-null dealer; no other state is consulted.
    return checker.findDealer() != null
  }
}

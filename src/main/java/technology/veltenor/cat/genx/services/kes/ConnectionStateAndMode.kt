/*
 * Gives one name to a Pair holding a ConnectionState and a Car2PhoneMode.
 */
package technology.veltenor.cat.genx.services.kes

import technology.veltenor.cat.genx.Car2PhoneMode
import technology.veltenor.cat.genx.ConnectionState

internal typealias ConnectionStateAndMode = Pair<ConnectionState, Car2PhoneMode>

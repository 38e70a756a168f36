/*
 * A pairing state that carries a GenX error and prints under the label GenX.
 */
package car.pairing

import technology.veltenor.cat.genx.GenXError

data class GenXFailure(
	val genXError: GenXError
) : PairingState {
	override fun toString(): String = "GenX(genXError=$genXError)"
}

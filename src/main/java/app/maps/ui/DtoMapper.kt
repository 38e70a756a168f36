/*
 * Maps a single value according to the variant code. 0 ignores its input and returns Unit. 1
 * converts a ConsentDto to a Consent. 2 reports whether a ProductState's flag is a ProductFlag.
 * Any other code converts a ZalviTiaUrlDto to an AuthResult. If the input is not the expected
 * type, the cast throws a ClassCastException.
 */
package app.maps.ui

import app.configurator.AuthResult
import app.configurator.UrlType
import app.consent.Consent
import app.zensania.ProductFlag
import app.zensania.ProductState
import cz.prinenix.api.bff.v1.ConsentDto
import cz.prinenix.api.bff_car_configurator.v3.ZalviTiaUrlDto

class DtoMapper(
    val TOP_ANCHOR: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (TOP_ANCHOR) {
            0 -> return Unit
            1 -> {
                val dto = obj as ConsentDto
                val title = dto.title
                val text = dto.text
                val consented = dto.consented
                return Consent(consented, title, text)
            }
            2 -> {
                val productState = obj as ProductState
                return productState.flag is ProductFlag
            }
            else -> {
                val dto = obj as ZalviTiaUrlDto
                // urlType "CUSTOM" maps to Custom; "STANDARD" and any unrecognised string both map
                // to Standard, so unknown values never fail.
                return AuthResult(
                    dto.url,
                    when (dto.urlType) {
                        "STANDARD" -> UrlType.Standard
                        "CUSTOM" -> UrlType.Custom
                        else -> UrlType.Standard
                    }
                )
            }
        }
    }
}

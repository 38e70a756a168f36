package cz.prinenix.api.bff_widgets.v2.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * serializerBuilder defaults to the shared builder that holds this package's adapters.
 */
fun <T: Any?> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? {
    // Error body parsing is not implemented; every call throws.
    null!!
}

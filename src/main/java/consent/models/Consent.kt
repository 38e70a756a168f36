package consent.models

import kotlinx.serialization.KSerializer
import app.serialization2.Serializable2
import app.vehicle4.ClassifierUtils

@Serializable2
data class Consent(val decision: CarStatus, val versionDetailsId: String) {

    // Used by the serializer; seen1 holds one bit per decoded field.
    constructor(seen1: Int, decision: CarStatus?, versionDetailsId: String?) : this(
        if (3 != (seen1 and 3)) {
            // Throws if either bit is clear, for example seen1 = 1. The !! calls run only after
            // both bits are confirmed.
            ClassifierUtils.throwMissingFieldException(seen1, 3, ConsentSerializer.descriptor)
        } else {
            decision!!
        },
        versionDetailsId!!
    )

    companion object {
        // Indexed by element position. The slot is null where the field uses a direct string call.
        @JvmField
        val serializers: Array<KSerializer<Any?>?> =
            arrayOf(CarStatus.serializer() as KSerializer<Any?>, null)
    }
}

package charging.history

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * value is nullable but still required by the serializer. type goes through childSerializers[0].
 */
@Serializable(with = QuavoMexFilterSerializer::class)
data class QuavoMexFilter(
  val type: QuavoMexFilterType,
  val value: String?,
  val display: String
) {

  companion object {
    // Serializers of the elements, by index; only the enum element needs one
    @JvmField
    val childSerializers: Array<KSerializer<*>?> =
      arrayOf(QuavoMexFilterType.serializer(), null, null)
  }
}

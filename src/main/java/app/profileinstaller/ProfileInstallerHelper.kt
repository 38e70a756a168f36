/*
 * Bundles small fixed implementations of many unrelated interfaces. Most are constant returns,
 * empty bodies or forwards to BraveLinViewModel, plus result-code logging and a registry factory
 * whose product depends on kind. The companion packs minimum and maximum width and height into one
 * Long. It picks a bit layout from how many bits the two effective maximums need.
 */
package app.profileinstaller

import android.content.Context
import android.util.Log
import app.bridge.ServiceHolder
import app.dispatch7.StandStillStatus
import app.overlay.PlainOverlay
import app.ui10.RegionConverter
import app.ui10.TextRegion
import app.ui3.DelegateHolder
import app.vehicle.delivery.GearboxType
import buffers.SampleBuffer
import com.google.gson.internal.ObjectConstructor
import components.BitmapSink
import components.Registry
import config.ConfigSource
import config.ConfigStore
import welrofen.BraveLinState
import welrofen.BraveLinViewModel
import java.io.Serializable
import java.util.Locale
import java.util.TreeMap
import layout.ConstraintsValue
import listeners.EventCallback
import mapping.ValueMapper
import media.ContentPresenter
import services.ServiceDependency
import settings.SettingsService
import settings.SettingsSource
import strings.QueryParamBuilder
import sync.SyncService
import text.TextJoiner

class ProfileInstallerHelper(
    @JvmField val kind: Int
) : ObjectConstructor<Any>, BraveLinState, EventCallback, ContentPresenter, BitmapSink, StandStillStatus, ValueMapper, RegionConverter {

    override fun construct(): Any = TreeMap<Any, Any?>()

    override fun isReady(): Boolean = true

    override fun convert(input: Any): Any {
        // Input that is not a TextRegion throws ClassCastException; the overlay always gets an
        // empty string as its last argument.
        val region = input as TextRegion
        return PlainOverlay(
            region.text,
            region.bounds,
            region.elements,
            ""
        )
    }

    override fun mapValue(value: Long): Long = value

    override fun onResultReceived(code: Int, payload: Serializable?) {
        // Only codes 1 to 8, 10 and 11 have names; 9 and any other code log an empty label.
        val label = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6 to 8 log at error level with the payload as the cause, so their payload must be
        // a Throwable or null or the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", label, payload as Throwable?)
        } else {
            Log.d("ProfileInstaller", label)
        }
    }

    override fun maybeThrowError() {}

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun skipData(value: Long): Int = 0

    override fun release() {}

    override fun readData(holder: DelegateHolder, buffer: SampleBuffer, index: Int): Int {
        // Ignores the holder and index: every call sets flags to 4 and returns -4.
        buffer.flags = 4
        return -4
    }

    override fun remoteVersion(
        context: Context,
        name: String,
        enabled: Boolean
    ): Int = BraveLinViewModel.fetchRemoteVersion(context, name, enabled)

    override fun reset() {}

    override fun localVersion(context: Context, name: String): Int =
        BraveLinViewModel.fetchLocalVersion(context, name)

    /**
     * Kind 5 builds a ServiceHolder and kind 9 a SyncService; every other kind, including 0,
     * builds a SettingsService.
     */
    override fun create(registry: Registry): Any = when (kind) {
        5 -> ServiceHolder(registry.provider(ServiceDependency::class.java))
        9 -> SyncService(registry.get(ConfigSource::class.java) as ConfigSource)
        else -> SettingsService(
            registry.get(SettingsSource::class.java) as SettingsSource,
            registry.get(ConfigStore::class.java) as ConfigStore
        )
    }

    companion object {

        /**
         * Returns the smallest of 13, 15, 16 or 18 bits that can hold size + 1. For example, 8190
         * gives 13 because 8191 fits in 13 bits, and 40000 gives 18. Sizes of 262143 or more
         * throw.
         */
        @JvmStatic
        fun sizeBits(size: Int): Int = when {
            size < 8191 -> 13
            size < 32767 -> 15
            size < 65535 -> 16
            size < 262143 -> 18
            else -> throw IllegalArgumentException(
                QueryParamBuilder.joinWithValue("Can't represent a size of ", size, " in Constraints")
            )
        }

        // Packs min/max width and height into one Long; the low two bits select the bit layout.
        @JvmStatic
        fun packConstraints(
            widthMin: Int,
            widthMax: Int,
            heightMin: Int,
            heightMax: Int
        ): Long {
            // An unbounded maximum is sized by its minimum, since it will be stored as 0.
            val effectiveWidthMax = if (widthMax == Int.MAX_VALUE) widthMin else widthMax
            val effectiveHeightMax = if (heightMax == Int.MAX_VALUE) heightMin else heightMax

            // Both fields must fit in 31 bits together. Sizes 13 + 18 = 31 pass, while 16 + 16 =
            // 32 throws.
            val totalBits = sizeBits(effectiveHeightMax) + sizeBits(effectiveWidthMax)
            if (totalBits > 31) {
                throw IllegalArgumentException(
                    TextJoiner.concatWithSeparators(
                        effectiveWidthMax,
                        effectiveHeightMax,
                        "Can't represent a width of ",
                        " and height of ",
                        " in Constraints"
                    )
                )
            }

            // The width's bit count picks the two-bit mode stored in bits 0 and 1.
            val widthModeValue = when (sizeBits(effectiveWidthMax)) {
                13 -> 3L
                15 -> 2L
                16 -> 0L
                18 -> 1L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }

            // Maximums are stored as value + 1 so that 0 can mean unbounded.
            val encodedWidthMax = if (widthMax == Int.MAX_VALUE) 0 else widthMax + 1
            val encodedHeightMax = if (heightMax == Int.MAX_VALUE) 0 else heightMax + 1
            val heightShift = ConstraintsValue.shifts[widthModeValue.toInt()]

            // Because infix shl binds looser than +, heightMax shifts by heightShift + 31. Mode
            // sits in bits 0 to 1, widthMin from bit 2, widthMax + 1 from bit 33 and heightMin at
            // heightShift. For example, packFixedSize(100, 200) uses mode 3 and stores 101 and 201
            // as the maximums.
            return (((encodedHeightMax.toLong() shl heightShift + 31) or
                    (encodedWidthMax.toLong() shl 33) or
                    widthModeValue or
                    (widthMin.toLong() shl 2))) or
                    (heightMin.toLong() shl heightShift)
        }

        @JvmStatic
        fun packFixedSize(width: Int, height: Int): Long {
            // Negative sizes throw IllegalArgumentException before any packing.
            require(width >= 0 && height >= 0) {
                TextJoiner.concatWithSeparators(width, height, "width(", ") and height(", ") must be >= 0")
            }
            return packConstraints(width, width, height, height)
        }

        /**
         * Matching is case-sensitive on the input: only upper-case text equal to an enum name
         * matches; anything else gives Unknown.
         */
        @JvmStatic
        fun parseOrUnknown(value: String): GearboxType =
            GearboxType.values().firstOrNull { it.name.uppercase(Locale.ROOT) == value }
                ?: GearboxType.Unknown
    }
}

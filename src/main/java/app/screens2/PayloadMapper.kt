package app.screens2

import app.vehicle.delivery.DeliveredVehicleSpecification
import app.vehicle.delivery.Engine2
import app.vehicle7.DeliveredVehicleSpecificationEntity
import app.measure.Energy
import app.measure.Power
import app.places2.ChargingStation
import app.places2.FreeParking
import app.places2.Hotel
import app.places2.PaidPlace
import app.places2.PayGasStation
import app.places2.RegularGasStation
import app.places2.Restaurant
import app.places2.ServicePartner
import app.places2.VenueBasics
import app.places2.VenueDetails
import route.ChargingStationType
import route.FreeParkingType
import route.HotelType
import route.ParkingType
import route.ParkingZoneType
import route.PayGasStationType
import route.RegularGasStationType
import route.RestaurantType
import route.ServicePartnerType
import route.Waypoint

/**
 * Writes the trie node for byteStrings[fromIndex until toIndex], matched from [depth] on, into [buffer].
 * [offset] is the position, counted in ints, at which [buffer] will start in the final trie.
 */
fun encodeTrie(
    offset: Long,
    buffer: okio.Buffer,
    depth: Int,
    byteStrings: kotlin.collections.List<okio.ByteString>,
    fromIndex: Int,
    toIndex: Int,
    indices: kotlin.collections.List<Int>,
) {
    // Declared as a var because a string that ends at this node is consumed by advancing
    // fromIndex.
    var fromIndex = fromIndex
    // An empty range has no node to write, so callers must pass at least one string.
    require(fromIndex < toIndex)

    for (i in fromIndex until toIndex) {
        val byteString = byteStrings[i]
        // Every string in the range must still reach this depth, or the byte reads below would run
        // past its end.
        require(byteString.d() >= depth)
    }

    var firstString = byteStrings[fromIndex]
    val lastString = byteStrings[toIndex - 1]
    // Holds the index of the string that ends exactly at this node, or -1 when none does.
    var falseCertificates =
        when (depth) {
            // The first string ends at this node, so its index is this node's leaf result.
            firstString.d() -> {
                fromIndex++
                firstString = byteStrings[fromIndex]
                // fromIndex was already advanced, so the consumed string's index is one slot back.
                indices[fromIndex - 1]
            }
            else -> {
                -1
            }
        }
    // The strings are sorted, so the first and last agree at this depth only if all of them do.
    val falseByte = firstString.i(depth)
    val trueByte = lastString.i(depth)
    if (falseByte != trueByte) {
        // Node with alternative byte sequences like "ac" and "ad".
        // Count the distinct bytes at this depth; the strings are sorted, so equal bytes are adjacent.
        var branchCount = 1 + (fromIndex + 1 until toIndex).count { i -> byteStrings[i - 1].i(depth) != byteStrings[i].i(depth) }

        // Children follow this node: 2 ints for the count and leaf result, then one byte int and
        // one entry int per branch. With 3 branches and nothing written yet, children start 8 ints
        // past offset.
        val childOffset = offset + buffer.e / 4L + 2 + 2 * branchCount

        // Write the branch count and the leaf result.
        buffer.x0(branchCount)
        buffer.x0(falseCertificates) // Leaf result.

        // Write each distinct byte we branch on.
        for (i in fromIndex until toIndex) {
            val byte = byteStrings[i].i(depth)
            if (i == fromIndex || byte != byteStrings[i - 1].i(depth)) {
                // Masking writes the byte as 0..255, so 0x80 is stored as 128 rather than -128.
                buffer.x0(byte.toInt() and 0xff)
            }
        }

        // Write one entry per branch: a leaf result, or a negative offset to a child node
        // that is written into rangeBuffer.
        val rangeBuffer = okio.Buffer()
        var rangeStart = fromIndex
        while (rangeStart < toIndex) {
            val byte = byteStrings[rangeStart].i(depth)

            var rangeEnd = toIndex
            for (i in rangeStart + 1 until toIndex) {
                if (byte != byteStrings[i].i(depth)) {
                    rangeEnd = i
                    break
                }
            }

            // A branch is stored inline only when it holds one string and that string ends right
            // after this byte.
            if (rangeStart + 1 == rangeEnd && depth + 1 == byteStrings[rangeStart].d()) {
                buffer.x0(indices[rangeStart]) // Result int is the only element of the range.
            } else {
                // A negative value is the position of the child node.
                buffer.x0(-1 * (childOffset + rangeBuffer.e / 4L).toInt())

                encodeTrie(
                    childOffset,
                    rangeBuffer,
                    depth + 1,
                    byteStrings,
                    rangeStart,
                    rangeEnd,
                    indices,
                )
            }

            // Ranges are contiguous, so the next range starts where this one stopped.
            rangeStart = rangeEnd
        }

        // Append the child nodes after this node.
        buffer.H(rangeBuffer)
    } else {
        // Node for a common prefix like "abc" for strings "abc1" and "abc2".

        // Starting from the node's depth, how many characters are common to all entries.
        var prefixLength = 0
        var i = depth
        // The common prefix cannot run past the shorter of the two outer strings.
        val limit = minOf(firstString.d(), lastString.d())
        while (i < limit && firstString.i(i) == lastString.i(i)) {
            prefixLength += 1
            i += 1
        }

        // Write the negated length, the leaf result, then all the bytes in the prefix.
        val childOffset = offset + buffer.e / 4L + 2 + 1 + prefixLength

        // A negative first int marks a prefix node; branch nodes start with a positive branch
        // count.
        buffer.x0(-1 * prefixLength)
        buffer.x0(falseCertificates) // Leaf result.
        for (k in depth until depth + prefixLength) {
            // Bytes are masked to 0..255, the same as in branch nodes.
            buffer.x0(firstString.i(k).toInt() and 0xff)
        }

        if (fromIndex + 1 == toIndex) {
            // Only one string is left; it has to end right after the prefix.
            check(depth + prefixLength == byteStrings[fromIndex].d())
            buffer.x0(indices[fromIndex])
        } else {
            // A negative value is the position of the child node, which follows this one.
            val rangeBuffer = okio.Buffer()
            buffer.x0(-1 * (childOffset + rangeBuffer.e / 4L).toInt())

            // The child is matched from the first byte after the shared prefix.
            encodeTrie(childOffset, rangeBuffer, depth + prefixLength, byteStrings, fromIndex, toIndex, indices)
            buffer.H(rangeBuffer)
        }
    }
}

fun createOptions(vararg options: okio.ByteString): okio.Options {
    if (options.isEmpty()) {
        // Zero branches and no leaf result, so nothing ever matches.
        return okio.Options.of()
    }

    // Sort the options so that every option comes before the options it is a prefix of.
    val sorted = options.toMutableList()
    // After sorting, an option sorts before every option that starts with it.
    sorted.sort()

    // Reorder the indexes accordingly.
    val orderedIndexes = MutableList(sorted.size) { -1 }
    // Records each sorted slot's position in the caller's list. A duplicate leaves a slot at -1
    // and is rejected below.
    options.forEachIndexed { index, byteString ->
        val immutableIndex = sorted.binarySearch(byteString)
        orderedIndexes[immutableIndex] = index
    }

    // After sorting, an empty option would be first, so checking slot 0 covers the whole list.
    require(sorted[0].d() > 0) { "the empty byte string is not a supported option" }

    // Remove options that start with an earlier listed option.
    var i = 0
    while (i < sorted.size) {
        val a = sorted[i]
        var j = i + 1
        while (j < sorted.size) {
            val b = sorted[j]
            // The list is sorted, so once an option does not start with a, no later one does.
            if (!b.l(0, a, a.d())) break
            require(b.d() != a.d()) { "duplicate option: $b" }
            val aIndex = orderedIndexes[i]
            val bIndex = orderedIndexes[j]
            // An option listed after a shorter option it starts with can never match first, so it
            // is dropped.
            if (bIndex > aIndex) {
                sorted.removeAt(j)
                orderedIndexes.removeAt(j)
                continue // Keep j the same for the element that moved into it.
            }
            j++
        }
        i++
    }

    val trieBytes = okio.Buffer().apply {
        encodeTrie(0L, this, 0, sorted, 0, sorted.size, orderedIndexes)
    }
    // Copies the options, so later changes to the caller's array do not reach the result.
    return okio.Options.of(*options)
}

/**
 * The nullable battery and charging power stay null; the charging power is widened to Double.
 */
internal fun DeliveredVehicleSpecificationEntity.toVehicleInfo() =
    DeliveredVehicleSpecification(
        title = title,
        systemCode = this.systemCode,
        systemModelId = this.systemModelId,
        model = model,
        manufacturingDate = this.manufacturingDate,
        engine = this.engine.let { Engine2(it.powerInKW, it.type, it.capacityInLiters) },
        gearboxType = this.gearboxType,
        body = this.body,
        batteryCapacity = this.batteryCapacityInKWh?.let { Energy(it) },
        maxChargingPower = this.maxChargingPowerInKW?.let { Power(it.toDouble()) },
        trimLevel = this.trimLevel,
        modelYear = this.modelYear,
    )

/**
 * The when has no else, so a new VenueDetails subtype fails to compile until it gets a type here.
 */
internal fun VenueDetails.toDownloadItem() =
    Waypoint(
        address = formattedAddress,
        title = name,
        type =
            when (this) {
                is ChargingStation -> ChargingStationType
                is PaidPlace -> if (isParkingZone) ParkingZoneType else ParkingType
                is ServicePartner -> ServicePartnerType
                is PayGasStation -> PayGasStationType
                is RegularGasStation -> RegularGasStationType
                is Hotel -> HotelType
                is FreeParking -> FreeParkingType
                is Restaurant -> RestaurantType
                // A venue of any other kind has no waypoint type to be sent as.
                else -> throw IllegalArgumentException("No waypoint type for ${this::class.simpleName}")
            },
        startDateTime = null,
        endDateTime = null,
        description = description,
        destination = null,
        waypoint = null,
        opensAt = null,
        parkingDurationInMinutes = null,
        location = location,
    )

internal fun VenueBasics.toUploadItem(): Waypoint {
    return Waypoint(
        address = formattedAddress,
        title = name,
        type =
            when (this) {
                is ChargingStation -> ChargingStationType
                is PaidPlace -> if (isParkingZone) ParkingZoneType else ParkingType
                is ServicePartner -> ServicePartnerType
                is PayGasStation -> PayGasStationType
                is RegularGasStation -> RegularGasStationType
                is Hotel -> HotelType
                is FreeParking -> FreeParkingType
                is Restaurant -> RestaurantType
                // A venue of any other kind has no waypoint type to be sent as.
                else -> throw IllegalArgumentException("No waypoint type for ${this::class.simpleName}")
            },
        startDateTime = null,
        endDateTime = null,
        description = description,
        destination = null,
        waypoint = null,
        opensAt = null,
        parkingDurationInMinutes = null,
        location = location,
    )
}

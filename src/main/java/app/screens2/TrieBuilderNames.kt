package app.screens2

import app.places2.PayGasStation
import app.places2.VenueBasics
import okio.Buffer
import okio.ByteString

/*
 * The short names under which the options trie builder (encodeTrie/createOptions, okio's
 * Options.of as the release build kept it) calls okio's Buffer and ByteString.
 */

/** The string's length in bytes (ByteString.size). */
internal fun ByteString.d(): Int = size

/** The byte at [pos] (ByteString.get). */
internal fun ByteString.i(pos: Int): Byte = this[pos]

/** Whether this string's bytes from [offset] equal [other]'s first [byteCount] bytes (rangeEquals). */
internal fun ByteString.l(offset: Int, other: ByteString, byteCount: Int): Boolean =
    rangeEquals(offset, other, 0, byteCount)

/** The bytes the buffer holds (Buffer.size). */
internal val Buffer.e: Long get() = size

/** Appends [i] as a big-endian int (Buffer.writeInt). */
internal fun Buffer.x0(i: Int): Buffer = writeInt(i)

/** Moves all of [source] to the end of this buffer (Buffer.writeAll). */
internal fun Buffer.H(source: Buffer): Long = writeAll(source)

/**
 * The text a venue's waypoint carries as its description: a pay-and-fuel station describes itself
 * by its formatted address ([PayGasStation.description]); the other venues have none.
 */
internal val VenueBasics.description: String?
    get() = (this as? PayGasStation)?.description

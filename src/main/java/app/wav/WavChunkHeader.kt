package app.wav

import androidx.media3.extractor.ExtractorInput
import androidx.media3.common.util.ParsableByteArray
import java.io.IOException

/**
 * The 8-byte header that opens each RIFF/WAV chunk: a big-endian four-character [id] followed by the
 * little-endian unsigned payload [size] (without the header and without the pad byte of odd sizes).
 */
class WavChunkHeader(val id: Int, val size: Long) {
    companion object {
        /** Bytes a chunk header takes in the stream. */
        const val SIZE_IN_BYTES = 8

        /**
         * Peeks the chunk header at the input's peek position into [scratch] (at least 8 bytes) and
         * advances the peek position past it; the read position stays where it was.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun peek(input: ExtractorInput, scratch: ParsableByteArray): WavChunkHeader {
            input.peekFully(scratch.data, 0, SIZE_IN_BYTES)
            scratch.setPosition(0)
            val id = scratch.readInt()
            val size = scratch.readLittleEndianUnsignedInt()
            return WavChunkHeader(id, size)
        }
    }
}

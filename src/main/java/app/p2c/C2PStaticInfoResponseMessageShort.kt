package app.p2c

/**
 * The short static information the car answers a static info request with: four bytes, the
 * first the answer's own status byte (as the request's), then the DDA protocol version's major,
 * minor and patch numbers at [MAJOR_POSITION], [MINOR_POSITION] and [PATCH_POSITION].
 */
data class C2PStaticInfoResponseMessageShort(val major: Byte, val minor: Byte, val patch: Byte) {
    companion object {
        const val MAJOR_POSITION = 1
        const val MINOR_POSITION = 2
        const val PATCH_POSITION = 3
    }
}

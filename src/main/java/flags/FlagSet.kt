package flags

import java.util.BitSet

/** A set of numbered flags; [kind] tells what the flags stand for. */
class FlagSet(@JvmField val value: BitSet, @JvmField val kind: Int)

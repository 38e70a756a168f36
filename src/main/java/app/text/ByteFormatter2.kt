package app.text

import app.format.ByteFormatter

/** The car's bytes as numbers for the messages' toString(): read unsigned, as [ByteFormatter] does. */
object ByteFormatter2 {
    @JvmStatic
    fun format(value: Byte): String = ByteFormatter.format(value)
}

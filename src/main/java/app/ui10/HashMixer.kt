package app.ui10

/**
 * Scrambles the bits of a hash code so that close input values spread apart.
 */
fun mixHash(hashCode: Int): Int =
    (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

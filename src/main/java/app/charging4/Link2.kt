/*
 * A titled link whose `toString` labels it "Link" rather than "Link2".
 */
package app.charging4

data class Link2(
    val titleRes: Int,
    val url: String
) {
    override fun toString(): String = "Link(titleRes=$titleRes, url=$url)"
}

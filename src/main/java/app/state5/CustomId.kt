/*
 * A BaseState identified by a nullable id, with equality and hashing on that id alone.
 */
package app.state5

open class CustomId(val id: String?) : BaseState() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Subclass instances pass this check, so any two with equal ids are equal.
    if (other !is CustomId) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id?.hashCode() ?: 0
  }

  override fun toString(): String = "Custom(id=$id)"
}

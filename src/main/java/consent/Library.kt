/*
 * Value holding a library's id, name, licenses and license text.
 */
package consent

data class Library(val id: String, val name: String, val licenses: String, val licenseContent:String)

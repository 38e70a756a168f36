/*
 * Pairs a domain with a group as a data-class equality key; its string form is labelled Params.
 */
package app.mqtt.operation

data class DomainGroupKey(val domain: String, val group: String) {
    override fun toString(): String = "Params(domain=$domain, group=$group)"
}

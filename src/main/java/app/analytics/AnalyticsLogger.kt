package app.analytics

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * The marketing contact's data as the app reports it: attributes set on the device's Marketing Cloud
 * registration (e.g. the car's mileage, which service campaigns select on), and the tags the
 * registration carries. The attributes are applied once the SDK's push module is ready.
 * Assumption: R8's AnalyticsLogger (tags, log(map)) is the Marketing Cloud registration's tags and
 * attributes, the one contact data store with that shape in the app.
 */
object AnalyticsLogger {
    /** The registration's tags as last seen when attributes were applied (empty before that). */
    @JvmField
    @Volatile
    var tags: Set<String> = emptySet()

    /** Sets [attributes] on the Marketing Cloud contact, replacing earlier values of the same keys. */
    @JvmStatic
    fun log(attributes: Map<String, String>) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push ->
                val registration = push.registrationManager
                val editor = registration.edit()
                attributes.forEach { (key, value) -> editor.setAttribute(key, value) }
                editor.commit()
                tags = registration.tags
            }
        }
    }
}

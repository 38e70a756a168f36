package commission

import android.content.Context

/**
 * What the park-assist session's screen creator (TaggedHolder kind 14, which VehicleDataStore
 * builds) is handed beside the string resolver: the app's context, which its screens are built in.
 */
class CommissionWithSpecs(@JvmField val context: Context)

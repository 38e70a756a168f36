package app.compat

/** The overscroll edge effect's stretch calls of API 31 (distance, pull by distance), through androidx.core's compat helper. */
typealias EdgeEffectApi31 = androidx.core.widget.EdgeEffectCompat

/** The overscroll edge effect's pull of API 21, through androidx.core's compat helper. */
typealias EdgeEffectApi21 = androidx.core.widget.EdgeEffectCompat

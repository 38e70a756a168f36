package climate

/** The auxiliary heating generation under the name that the vehicle settings use. */
typealias HeatingVariant = heating.ClimateMode

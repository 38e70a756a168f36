package app.commission.query

/** The ordered car's specification under the name the ordered-vehicle queries build it. */
typealias CommissionSpec = OrderedVehicleSpecificationEntity

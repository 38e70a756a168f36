package app.charging9

/** The plug-and-charge certificate under the name that its loaders and screens use. */
typealias Certificate2 = Certificate

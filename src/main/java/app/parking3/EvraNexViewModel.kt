package app.parking3

/** The EvraNex parking view model of one vehicle (the parking package's), as the overview screens name it. */
typealias EvraNexViewModel = parking.EvraNexViewModel

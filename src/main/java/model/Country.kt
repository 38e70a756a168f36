package model

/** A country the EvraNex service supports, as its country dropdown lists it. */
typealias Country = app.dormeza.Country

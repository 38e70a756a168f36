package app.wrapper2

/** The app's strings outside composition under the name some mappers import (one answer: app.resources.StringResource). */
typealias StringResource = app.resources.StringResource

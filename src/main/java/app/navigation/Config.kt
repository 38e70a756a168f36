package app.navigation

/**
 * The navigation set-up that a feature module installs itself on: ImageConverter's installModule
 * hands it to VehicleProfileContent.onEvent. Its callers read none of its members.
 */
class Config

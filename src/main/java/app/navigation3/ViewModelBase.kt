package app.navigation3

/**
 * The navigator as the garage, message center and ordered vehicle details actions (NavigateToGarage and its neighbours) hold it: they cast it to [app.flags3.Navigator], which implements this
 * type.
 */
interface ViewModelBase

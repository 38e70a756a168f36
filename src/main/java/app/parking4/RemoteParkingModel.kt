package app.parking4

/**
 * What the remote parking actions (EnableRemoteParkingAction, RemoteParkingQrInfoAction) are built over: the app's
 * navigator, which they cast to app.flags3.Navigator to open the remote parking screens.
 */
interface RemoteParkingModel

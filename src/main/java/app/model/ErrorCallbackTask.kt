package app.model

/**
 * What [app.enrollment.EnrollmentFlowAction.handleResult] is handed when the enrollment flow is
 * (re)opened after a result; the action does not read it: the flow opens the same way whatever it
 * carries.
 */
interface ErrorCallbackTask

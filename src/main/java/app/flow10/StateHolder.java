package app.flow10;

/**
 * Has no members; each class here that reads one casts it to ChargingViewModel.
 */
public interface StateHolder {
}

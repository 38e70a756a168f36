package app.dashboard2;

/**
 * Shared base for trip view models; it adds no members to BraveLinViewModel.
 */
public abstract class BaseTripModel implements BraveLinViewModel {
}

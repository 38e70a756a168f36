/*
 * Collects values into a ReviewViewModel2, with handling chosen by kind. Kind 0 takes UiEvents: a
 * not-found ErrorResult starts ClientErrorEffect while other errors go to showError; a
 * SuccessResult carrying a ParkingAccount merges its address into the ReviewDetailState and then
 * refreshes the selection; Loading writes a copy of the state. Any other kind takes Results:
 * errors go to showError, and success fires parkRouter or fuelRouter depending on the state's
 * isEvraNex flag. Both branches return Unit without suspending.
 */
package app.dispatch5;

import app.action3.FlowHelper;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.fuel.MeldeNorAddress;
import app.fuel.ParkingAccount;
import app.ui9.ApiUtilsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateCollector2 implements FlowCollector {

    public final int kind;
    public final ReviewViewModel2 owner;

    public StateCollector2(ReviewViewModel2 reviewViewModel2, int kind) {
        this.kind = kind;
        this.owner = reviewViewModel2;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                UiEvent vehicleEvent = (UiEvent) value;
                if (vehicleEvent instanceof ErrorResult) {
                    ReviewViewModel2 reviewViewModel2 = this.owner;
                    ErrorResult errorResult = (ErrorResult) vehicleEvent;
                    // Not-found errors start ClientErrorEffect in place of showing the error.
                    if (ApiUtilsKt.isNotFound(errorResult.cause)) {
                        Bu.G_2.D(
                                androidx.lifecycle.d0_2.l(reviewViewModel2),
                                null, null,
                                new ClientErrorEffect(reviewViewModel2, null), 3);
                    } else {
                        reviewViewModel2.showError(errorResult);
                    }
                } else if (vehicleEvent instanceof SuccessResult) {
                    ReviewViewModel2 reviewViewModel22 = this.owner;
                    ParkingAccount account2 = (ParkingAccount) ((SuccessResult) vehicleEvent).value;
                    // The first read is the base for the copy, and the second supplies fallback
                    // values for the address fields.
                    ReviewDetailState reviewDetailState = (ReviewDetailState) reviewViewModel22.getState();
                    ReviewDetailState reviewDetailState2 = (ReviewDetailState) reviewViewModel22.getState();
                    // Each address field uses the account's value only when both the address and
                    // that field are non-null, and otherwise keeps the state's value. Example:
                    // street set and city null keeps the state's city, and a null address keeps
                    // all five fields.
                    MeldeNorAddress meldeNorAddress = account2.address;
                    String str = reviewDetailState2.street;
                    if (meldeNorAddress != null) {
                        String str2 = meldeNorAddress.street;
                        if (str2 != null) {
                            str = str2;
                        }
                    }
                    MeldeNorAddress meldeNorAddress2 = account2.address;
                    String str3 = reviewDetailState2.houseNumber;
                    if (meldeNorAddress2 != null) {
                        String str4 = meldeNorAddress2.houseNumber;
                        if (str4 != null) {
                            str3 = str4;
                        }
                    }
                    MeldeNorAddress meldeNorAddress3 = account2.address;
                    String str5 = reviewDetailState2.postalCode;
                    if (meldeNorAddress3 != null) {
                        String str6 = meldeNorAddress3.postalCode;
                        if (str6 != null) {
                            str5 = str6;
                        }
                    }
                    MeldeNorAddress meldeNorAddress4 = account2.address;
                    String str7 = reviewDetailState2.city;
                    if (meldeNorAddress4 != null) {
                        String str8 = meldeNorAddress4.city;
                        if (str8 != null) {
                            str7 = str8;
                        }
                    }
                    MeldeNorAddress meldeNorAddress5 = account2.address;
                    String str9 = reviewDetailState2.country;
                    if (meldeNorAddress5 != null) {
                        String str10 = meldeNorAddress5.country;
                        if (str10 != null) {
                            str9 = str10;
                        }
                    }
                    // Produces the same country as the block above and passes it to
                    // resolveCountry.
                    MeldeNorAddress meldeNorAddress6 = account2.address;
                    String str11 = reviewDetailState2.country;
                    if (meldeNorAddress6 == null || (str11 = meldeNorAddress6.country) == null) {
                        str11 = reviewDetailState2.country;
                    }
                    // The merged fields and the account are written in one copy, before the
                    // selection is refreshed.
                    reviewViewModel22.setState(ReviewDetailState.copy(reviewDetailState, null, null, str, str3, str5, str7, str9,
                            reviewViewModel22.resolveCountry(str11),
                            false, false, account2, null, null, false, false, 30979));
                    // Runs after setState, so the selection refresh sees the merged address and
                    // account.
                    reviewViewModel22.refreshSelection();
                } else {
                    // Only Loading is accepted here; any other UiEvent subtype throws
                    // NoWhenBranchMatchedException.
                    if (!(vehicleEvent instanceof Loading)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ReviewViewModel2 reviewViewModel23 = this.owner;
                    // Loading only writes a state copy; it fires no router and leaves the account
                    // untouched.
                    reviewViewModel23.setState(ReviewDetailState.copy(
                            (ReviewDetailState) reviewViewModel23.getState(), null, null, null, null, null, null,
                            null, null, false, true, null, null, null, false, false, 32255));
                }
                return Unit.INSTANCE;
            }

            default: {
                // A value that is not a Result throws ClassCastException, and a Loading result
                // reaches the throw below, because only error and success are handled here.
                Result result = (Result) value;
                if (result instanceof ErrorResult) {
                    this.owner.showError((ErrorResult) result);
                } else if (result instanceof SuccessResult) {
                    ReviewViewModel2 reviewViewModel2 = this.owner;
                    // The router is chosen from the state at the moment of emission, so a later
                    // change to isEvraNex does not affect this emission.
                    FlowHelper.fire(((ReviewDetailState) reviewViewModel2.getState()).isEvraNex
                            ? reviewViewModel2.parkRouter
                            : reviewViewModel2.fuelRouter);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        }
    }

}

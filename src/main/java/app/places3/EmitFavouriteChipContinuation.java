/*
 * Resumption state for ChipsViewModel.emitFavouriteChip. On resume it records the result and sets
 * the sign bit of label so the re-entered method can tell a resumed call. It then calls
 * emitFavouriteChip again with this object; viewModel and filter are not set here.
 */
package app.places3;

import app.favourites.FavouriteFilter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitFavouriteChipContinuation extends ContinuationImpl {
    public ChipsViewModel viewModel;
    public FavouriteFilter filter;
    public Object result;
    public int label;
    public final ChipsViewModel owner;

    public EmitFavouriteChipContinuation(ChipsViewModel chipsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = chipsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChipsViewModel.emitFavouriteChip(this.owner, this);
    }
}

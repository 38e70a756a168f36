/*
 * Immutable value that pairs a FavouriteFilter with a goToFavourites flag; equality, hashing and
 * toString all cover both fields.
 */
package app.favourites;


public final class AddFavouritePlace {
    public final FavouriteFilter type;
    public final boolean goToFavourites;

    public AddFavouritePlace(FavouriteFilter favouriteType, boolean goToFavourites) {
        this.type = favouriteType;
        this.goToFavourites = goToFavourites;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AddFavouritePlace)) {
            return false;
        }
        AddFavouritePlace other = (AddFavouritePlace) object;
        // The filter is compared by reference, so two instances are equal only when they hold the
        // same FavouriteFilter object.
        if (this.type != other.type) {
            return false;
        }
        return this.goToFavourites == other.goToFavourites;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the multiplier 31; with goToFavourites true the result is
        // type.hashCode() * 31 + 1231, and with false it is + 1237. A null type throws
        // NullPointerException here, although equals still accepts it.
        int hashCodeIntermediateResult = type.hashCode() * 31 + Boolean.hashCode(this.goToFavourites);
        return hashCodeIntermediateResult;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AddFavouritePlace(type=").append(this.type).append(", goToFavourites=").append(this.goToFavourites).append(")").toString();
    }
}

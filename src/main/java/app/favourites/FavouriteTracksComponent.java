package app.favourites;

/**
 * Injects the members of a {@link FavouriteTracksFragment}.
 */
public interface FavouriteTracksComponent
{
    /**
     * Called by FavouriteTracksFragmentBase.injectIfNeeded() after casting the generated component
     * to this type.
     */
    void injectFavouriteTracksFragment(FavouriteTracksFragment fragment);
}

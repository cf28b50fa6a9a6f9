package app.stations2;

/**
 * Injects the members of a {@link StationsFragment}.
 */
public interface StationsComponent
{
    /**
     * Called by StationsFragmentBase.injectIfNeeded() after casting the generated component to
     * this type.
     */
    void injectStationsFragment(StationsFragment fragment);
}

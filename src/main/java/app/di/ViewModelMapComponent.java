package app.di;

/**
 * Exposes the view model maps used to look up view model providers by key.
 */
public abstract class ViewModelMapComponent
    implements e10.f_2, i10.c_2.d_2, l10.a_2 {

    @Override
    public abstract java.util.Map getHiltViewModelMap();
    /**
     * Separate map for view models that need assisted arguments at creation time.
     */
    @Override
    public abstract java.util.Map getHiltViewModelAssistedMap();

}

/*
 * ViewModel-scoped component whose two maps tell Hilt's view-model factory how to create each view
 * model, plainly or with assisted arguments.
 */
package app.di;

public abstract class ViewModelMapComponent
    implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

    @Override
    public abstract java.util.Map getHiltViewModelMap();
    /**
     * Raw map, so key and value types are unchecked at this declaration.
     */
    @Override
    public abstract java.util.Map getHiltViewModelAssistedMap();

}

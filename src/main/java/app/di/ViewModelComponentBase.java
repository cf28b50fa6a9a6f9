/*
 * Component for views hosted in fragments, created by FragmentInjector's
 * viewWithFragmentComponentBuilder; adds no members.
 */
package app.di;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {

}

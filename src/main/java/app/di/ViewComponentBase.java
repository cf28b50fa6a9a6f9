/*
 * Component for views attached directly to an activity, created by ActivityInjector's
 * viewComponentBuilder; adds no members.
 */
package app.di;

public abstract class ViewComponentBase implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {

}

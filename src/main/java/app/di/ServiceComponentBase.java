/*
 * Service-scoped component with no members of its own; ApplicationComponent's
 * serviceComponentBuilder creates it.
 */
package app.di;

public abstract class ServiceComponentBase implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {

}

/*
 * Fluent builder: service() takes the Service and returns a builder; build() yields a
 * ServiceComponent.
 */
package app.di.builders;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public interface ServiceComponentBuilder {

  ServiceComponentBuilder service(Service service);

  ServiceComponent build();
}

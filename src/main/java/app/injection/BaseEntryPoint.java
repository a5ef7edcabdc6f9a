/*
 * Component type pairing the service injector with Hilt's generated-component marker.
 */
package app.injection;

import app.services.ServiceInjector;

public abstract class BaseEntryPoint implements ServiceInjector, dagger.hilt.internal.GeneratedComponent {

}

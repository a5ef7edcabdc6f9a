/*
 * Component type pairing the receiver injector with Hilt's generated-component marker.
 */
package app.injection;

import app.receivers.ReceiverInjector;

public abstract class BaseReceiver implements ReceiverInjector, dagger.hilt.internal.GeneratedComponent {
}

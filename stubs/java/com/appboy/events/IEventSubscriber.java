/* Stand-in for the Braze SDK's event subscriber interface (Braze is not part of this build). */
package com.appboy.events;

public interface IEventSubscriber<T> {
    void trigger(T message);
}

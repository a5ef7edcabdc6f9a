/* Stand-in for the Braze SDK's data-wipe event (Braze is not part of this build): it carries nothing. */
package com.braze.events;

public final class SdkDataWipeEvent {
}

/* Stand-in for the Braze SDK's in-app message type (Braze is not part of this build). */
package com.braze.models.inappmessage;

public interface IInAppMessage {
}

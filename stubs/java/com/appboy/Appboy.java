/* Stand-in for the Braze SDK's older entry class, com.appboy.Appboy, which is a Braze (see com.braze.Braze). */
package com.appboy;

import com.braze.Braze;

public class Appboy extends Braze {
}

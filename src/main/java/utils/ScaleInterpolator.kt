package utils

import android.view.animation.OvershootInterpolator

/** The pop of the purchase-success confetti: it grows a little past full size and settles. */
class ScaleInterpolator : OvershootInterpolator()

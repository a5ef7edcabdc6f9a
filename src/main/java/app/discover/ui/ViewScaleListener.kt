package app.discover.ui

import android.view.View
import anim.ViewUpdateListener

/** The rating card's star scaling, under the name its shrink step uses (same kinds as [ViewUpdateListener]). */
class ViewScaleListener(view: View, kind: Int) : ViewUpdateListener(view, kind)

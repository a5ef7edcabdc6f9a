package app.ui.callbacks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of the item screen's module views: a frame built from its layout attributes. */
abstract class BaseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import app.ui.callbacks.DescriptionModuleViewBase

/** The item screen's description module; its base has the view component inject it when built. */
class DescriptionModuleView(context: Context, attrs: AttributeSet?) : DescriptionModuleViewBase(context, attrs)

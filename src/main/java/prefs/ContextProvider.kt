package prefs

import android.content.Context

/** Hands out the app's context to what ComponentFactory builds. */
interface ContextProvider {
    fun provideContext(): Context
}

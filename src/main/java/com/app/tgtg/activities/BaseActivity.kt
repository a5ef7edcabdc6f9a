package com.app.tgtg.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.insets.InsetsObserver
import app.ui.base.Injector
import com.app.tgtg.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of the app's screens: it owns the activity's Hilt component, so that Hilt fragments can
 * attach to it, has the component inject the activity and hands its view models the component's factory.
 */
open class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    private val disposables = CompositeDisposable()

    init {
        addOnContextAvailableListener { (generatedComponent() as Injector).inject() }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /** The window's insets over this screen, as the system applies them. */
    fun events(): Observable<InsetsObserver.Margins> = InsetsObserver.observe(window.decorView)

    private val callbacks = wrappers.CallbackRegistry()

    /** The inset callbacks this screen registered. */
    fun callbackRegistry(): wrappers.CallbackRegistry = callbacks

    /** Hands [callback] the window's insets each time they change, until the screen is destroyed. */
    fun bindCallback(callback: wrappers.WrappedCallback) = addDisposable(events().subscribe(callback))

    /** Keeps [disposable] until the screen is destroyed. */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** Fades the screen in as it opens. */
    fun startEntryAnimations() = overridePendingTransition(R.anim.fade_in_duration_500, 0)

    /** Called by a screen once its content is set up; the base screen has nothing more to do. */
    open fun onContentReady() {
    }

    /** Where a screen starts observing its view model, once its views exist; the base observes nothing. */
    open fun addObservers() {}
}

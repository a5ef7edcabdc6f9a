package app.injection;

/**
 * Component type through which BaseApplication injects the MainApplication instance.
 */
public abstract class BaseAppInjector implements ApplicationInjector, ij.a_2.a_3,
		dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, mj.a_2 {

}

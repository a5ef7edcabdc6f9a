package app.injection;

/**
 * Base of ViewModelFactory, whose getHiltViewModelMap() supplies the view model provider map.
 */
public abstract class BaseGeneratedHolder implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {

}

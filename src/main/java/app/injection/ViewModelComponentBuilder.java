/*
 * Gathers the saved state handle Hilt passes for one view model, then builds a new
 * ViewModelFactory from it and the singleton component.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;

/** Builds the view model component (ViewModelFactory) for one view model's saved state. */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final SingletonComponent singletonComponent;

  /**
   * Stays null until savedStateHandle is called, and build passes whatever it holds.
   */
  public SavedStateHandle savedStateHandle;

  public ViewModelComponentBuilder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Each call creates a separate factory, so no two view models share one.
    return new ViewModelFactory(singletonComponent, this, savedStateHandle);
  }
}

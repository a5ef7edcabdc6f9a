/*
 * Wires the app's shared objects for Hilt: one SingletonComponent holds lazily built, once-only
 * providers for the API service, the repositories built on it, the item API and the session store.
 * Its builders create the shorter-lived components on demand. The activity-retained component
 * builds an activity component from the activity it is handed, and that activity component builds
 * the fragment and view components. Activity and fragment components share one view model factory
 * set-up, whose class-name keys are read once and kept by the singleton. Service, fragment and
 * view builders drop the object they are given, since those components inject nothing.
 */
package app.injection;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.ApiService;
import app.config.AppConfig;
import app.consent.ConsentConfig;
import app.network.NetworkMonitor;
import app.orders.OrderHistoryRepository;
import app.provider.ProviderSupport;
import app.repository.ItemRepository;
import app.userdata.ApiClient;
import app.userdata.ItemApi;
import app.userdata.SessionStore;

import analytics.Analytics;
import com.app.tgtg.MainApplication;
import com.app.tgtg.activities.login.LoginActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.ui.callbacks.DescriptionModuleInjector;
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;
import repositories.AutoRefundRepository;
import repositories.OrderRepository;
import repositories.PaymentRepository;

import java.util.Collections;
import java.util.Set;

/**
 * The application's single component (SingletonC), built once by BaseApplication's component
 * manager. The Hilt managers reach the other components through it: the activity-retained one
 * (ActivityRetainedC), which builds one ActivityC per activity, which builds a FragmentC per
 * fragment and a ViewC per view.
 */
public final class SingletonComponent extends BaseAppInjector {
  /**
   * Supplies the context for the item API and the application for each view model factory; it is
   * set in the constructor before any provider that reads it can run.
   */
  public final ApplicationContextModule applicationContextModule;

  public final ProviderSupport.UserDataModule userDataModule = new ProviderSupport.UserDataModule();

  /**
   * DoubleCheck runs the lambda on the first get only and returns that same service afterwards, so
   * every repository below shares one service object.
   */
  public final Provider<ApiService> apiServiceProvider = DoubleCheck.provider(() -> apiClient().service);

  /**
   * Each repository is built lazily on its first get and then reused; building one also builds the
   * shared service if nothing has asked for it yet.
   */
  public final Provider<ItemRepository> itemRepositoryProvider =
      DoubleCheck.provider(() -> new ItemRepository(apiServiceProvider.get()));

  public final Provider<OrderRepository> orderRepositoryProvider =
      DoubleCheck.provider(() -> new OrderRepository(apiServiceProvider.get()));

  public final Provider<PaymentRepository> paymentRepositoryProvider =
      DoubleCheck.provider(() -> new PaymentRepository(apiServiceProvider.get()));

  public final Provider<AutoRefundRepository> autoRefundRepositoryProvider =
      DoubleCheck.provider(() -> new AutoRefundRepository(apiServiceProvider.get()));

  /**
   * Assigned in the constructor rather than here, because its lambda captures the constructor's
   * module argument.
   */
  public final Provider<ItemApi> itemApiProvider;

  /**
   * Private, so other code reaches it through the static orderHistoryRepository accessor.
   */
  private final Provider<OrderHistoryRepository> orderHistoryRepositoryProvider =
      DoubleCheck.provider(() -> new OrderHistoryRepository(apiServiceProvider.get()));

  /**
   * Built lazily on the first sessionStore() call; every later call gets that same store.
   */
  private final Provider<SessionStore> sessionStoreProvider = DoubleCheck.provider(SessionStore::new);

  /** The view models' class names: the same for every factory, so read from one, once, on first use. */
  private final Provider<Set<String>> viewModelKeysProvider = DoubleCheck.provider(
      () -> new ViewModelFactory(this, new ViewModelComponentBuilder(this), null).getHiltViewModelMap().keySet());

  public SingletonComponent(ApplicationContextModule applicationContextModule, ConsentConfig consentConfig,
      NetworkMonitor networkMonitor, ConsentConfig consentConfig2, NetworkMonitor networkMonitor2,
      AppConfig appConfig) {
    this.applicationContextModule = applicationContextModule;
    // Runs only on the first get, which by then is after construction, so the module field is
    // already set.
    this.itemApiProvider = DoubleCheck.provider(
        () -> ItemApi.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
  }

  /**
   * Not cached here: each call asks ApiClient for its instance, and the service provider reads the
   * service from it once.
   */
  public ApiClient apiClient() {
    return ApiClient.getInstance();
  }

  public SessionStore sessionStore() {
    return sessionStoreProvider.get();
  }

  /**
   * Static so that callers holding only the component can still reach the private provider.
   */
  public static OrderHistoryRepository orderHistoryRepository(SingletonComponent component) {
    return component.orderHistoryRepositoryProvider.get();
  }

  /** MainApplication has no injected members. */
  @Override
  public void inject(MainApplication application) {
  }

  /**
   * An empty set binds no value, so Hilt applies its own default for that fragment context
   * behaviour.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * Each call returns a builder, and each build gives a new retained component with its own
   * lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return () -> new ActivityRetainedC(this);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // The service passed in is ignored, since ServiceC holds nothing; each build returns a fresh
    // ServiceC.
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public ServiceComponent build() {
        return new ServiceC();
      }
    };
  }

  /** Lives as long as an activity's view models; builds that activity's component. */
  public static final class ActivityRetainedC extends BaseGeneratedComponent {
    public final SingletonComponent singletonComponent;

    /**
     * Created once per retained component, so every activity built from it reports the same
     * lifecycle.
     */
    public final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    public ActivityRetainedC(SingletonComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Holds the activity between activity() and build(); if activity() is never called, the
      // component gets null and inject matches no activity type.
      return new ActivityComponentBuilder() {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          this.activity = activity;
          return this;
        }

        @Override
        public ActivityComponent build() {
          return new ActivityC(singletonComponent, activity);
        }
      };
    }
  }

  /** One activity's component: it injects the activity and hands out its view model factory. */
  public static final class ActivityC extends BaseComponentImpl implements ActivityComponent {
    public final SingletonComponent singletonComponent;

    public final Activity activity;

    public ActivityC(SingletonComponent singletonComponent, Activity activity) {
      this.singletonComponent = singletonComponent;
      this.activity = activity;
    }

    /** The activities' injectors all take the no-argument form; the members are set per activity type. */
    @Override
    public void inject() {
      // Only LoginActivity has members set; any other activity, or a null one, passes through
      // untouched.
      if (activity instanceof LoginActivity) {
        LoginActivity loginActivity = (LoginActivity) activity;
        loginActivity.eventTrackingManager = Analytics.INSTANCE;
        // The login screen's location manager is the one shared ItemApi instance, created on first
        // use from the application context.
        loginActivity.locationManager = singletonComponent.itemApiProvider.get();
      }
    }

    /** Hands the activity's view models the factory's providers, by class name. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new builder and factory on each call, but the key set comes from the singleton's cached
      // provider, so every factory reports the same view model names.
      ViewModelComponentBuilder builder = new ViewModelComponentBuilder(singletonComponent);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule),
          singletonComponent.viewModelKeysProvider.get(), builder);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment is not stored: a fragment component needs only its activity component.
      return new FragmentComponentBuilder() {
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          return this;
        }

        @Override
        public FragmentComponent build() {
          // Gives the fragment its enclosing activity component, which it delegates view model
          // lookups to.
          return new FragmentC(ActivityC.this);
        }
      };
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // The view is dropped and each build gives a new, empty ViewC.
      return new ViewComponentBuilder() {
        @Override
        public ViewComponentBuilder view(View view) {
          return this;
        }

        @Override
        public ViewComponent build() {
          return new ViewC();
        }
      };
    }
  }

  /** One fragment's component; its view models come from the activity's factory. */
  public static final class FragmentC extends BaseComponent implements FragmentComponent,
      app.morestuff.FragmentInjector {
    public final ActivityC activityComponent;

    public FragmentC(ActivityC activityComponent) {
      this.activityComponent = activityComponent;
    }

    /** The fragments' injectors all take the no-argument form. */
    @Override
    public void inject() {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Uses the activity's factory set-up, so a fragment's view models resolve from the same key
      // set and application as its activity's.
      return activityComponent.getHiltInternalFactoryFactory();
    }
  }

  /** A view's component; views have no injected members. */
  public static final class ViewC implements ViewComponent, GeneratedComponent, DescriptionModuleInjector {
    @Override
    public void inject(DescriptionModuleView view) {
    }
  }

  /** A service's component; the app's services have no injected members. */
  public static final class ServiceC extends BaseEntryPoint implements ServiceComponent {
    @Override
    public void inject() {
    }
  }
}

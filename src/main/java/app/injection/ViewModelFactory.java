/*
 * Builds each screen's view model on demand from app-wide singletons plus one SavedStateHandle
 * fixed when the factory is constructed. The constructor creates one SwitchingProvider per view
 * model, each holding the singleton component, this factory and its index, and
 * getHiltViewModelMap() hands those same provider objects out keyed by class name. A caller picks
 * a provider by name and calls get(), which resolves that view model's dependencies and constructs
 * it. Nothing is built before get(), and every get() constructs a new object, so view models from
 * one factory share only the handle and whatever the singleton component returns.
 */
package app.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.checkout.CheckoutApiWrapper;
import app.feed.DiscoverFeedCache;
import app.helpers.AppHelpers;
import app.helpers.AppInfoUtils;
import app.helpers.PaymentProcessor;
import app.orders.OrderHistoryRepository;
import preferences.AppPreferences;
import app.privacy.PrivacyPolicy;
import app.provider.ProviderSupport;
import repositories.AutoRefundRepository;
import app.repository.ItemRepository;
import repositories.ManufacturerRepository;
import repositories.OrderRepository;
import repositories.PaymentRepository;
import app.userdata.ApiClient;
import app.userdata.Environment;
import app.userdata.ItemApi;
import app.userdata.SessionStore;
import app.userdata.UserDataManager;

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel;
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel;
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel;
import com.app.tgtg.activities.itemview.ItemViewViewModel;
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel;
import com.app.tgtg.activities.login.favouritePrompt.FavouritePromptViewModel;
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel;
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel;
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel;
import com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel;
import com.app.tgtg.activities.orderview.OrderViewModel;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.app.tgtg.activities.recommendation.RecommendationViewModel;
import com.app.tgtg.activities.tabdiscover.DiscoverViewModel;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel;
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedViewModel;
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel;
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundViewModel;
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexViewModel;
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Supplies every view model in the map returned by getHiltViewModelMap(). Each provider field carries a fixed index,
 * and SwitchingProvider.get() uses that index to choose which constructor to call. The index here,
 * the case label and the map key in getHiltViewModelMap() must all agree. If they drift, the caller's cast receives
 * an object of the wrong class.
 */
public final class ViewModelFactory extends BaseGeneratedHolder {
  /**
   * Source of repositories, API clients and modules for every provider; the constructor also
   * passes this same object to each SwitchingProvider.
   */
  public final SingletonComponent singletonComponent;

  /**
   * Final and set once, so every view model from this factory that takes a handle receives this
   * same instance.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Each provider field below is assigned exactly once in the constructor with a distinct index
   * from 0 to 31; none builds anything until get() is called.
   */
  public SwitchingProvider addVoucherViewModelProvider;

  public SwitchingProvider answerViewModelProvider;

  public SwitchingProvider autoRefundViewModelProvider;

  public SwitchingProvider browseBucketViewModelProvider;

  public SwitchingProvider browseViewModelProvider;

  public SwitchingProvider chooseQuestionViewModelProvider;

  public SwitchingProvider chooseTopicViewModelProvider;

  /**
   * Index 7; its case constructs Co2eSavedViewModel, and the map lists this provider under that
   * class name.
   */
  public SwitchingProvider dranoNiaViewModelProvider;

  public SwitchingProvider contactUsViewModelProvider;

  public SwitchingProvider discoverViewModelProvider;

  public SwitchingProvider editDataViewModelProvider;

  public SwitchingProvider embeddedCheckoutViewModelProvider;

  /**
   * Index 12; its case constructs FavouritePromptViewModel, the class name the map uses for this
   * provider.
   */
  public SwitchingProvider syleTraViewModelProvider;

  public SwitchingProvider fragmentFavoritesViewModelProvider;

  public SwitchingProvider fragmentManufacturerViewModelProvider;

  public SwitchingProvider fragmentMoreViewModelProvider;

  public SwitchingProvider hiddenStoresViewModelProvider;

  public SwitchingProvider itemViewViewModelProvider;

  public SwitchingProvider locationPickerViewModelProvider;

  /**
   * Index 19; its case builds TelvaRexViewModel from the order repository alone.
   */
  public SwitchingProvider telvaRexViewModelProvider;

  public SwitchingProvider notificationSettingsViewModelProvider;

  /**
   * Index 21; its case constructs OrderListViewModelNew, so the map key carries that exact name
   * including the suffix.
   */
  public SwitchingProvider orderListViewModelProvider;

  public SwitchingProvider orderViewModelProvider;

  public SwitchingProvider paymentDetailViewModelProvider;

  public SwitchingProvider paymentViewModelProvider;

  public SwitchingProvider privacyActionViewModelProvider;

  public SwitchingProvider profileViewModelProvider;

  public SwitchingProvider purchaseSuccessViewModelProvider;

  public SwitchingProvider recommendationViewModelProvider;

  public SwitchingProvider trackingConsentViewModelProvider;

  public SwitchingProvider unlockHiddenStoreViewModelProvider;

  public SwitchingProvider voucherDetailViewModelProvider;

  /**
   * Both fields are assigned before any provider exists, and providers read savedStateHandle from
   * this factory only inside get(), so no provider can see it unset.
   */
  public ViewModelFactory(
      SingletonComponent singletonComponent,
      ViewModelComponentBuilder viewModelComponentBuilder, SavedStateHandle savedStateHandle) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandle;
    // Indices run from 0 to 31 with no gaps, one per field, matching the 32 case labels in
    // SwitchingProvider.get().
    this.addVoucherViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    this.answerViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    this.autoRefundViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 2);
    this.browseBucketViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 3);
    this.browseViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
    this.chooseQuestionViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    this.chooseTopicViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.dranoNiaViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    this.contactUsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    this.discoverViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 9);
    this.editDataViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 10);
    this.embeddedCheckoutViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
    this.syleTraViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
    this.fragmentFavoritesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 13);
    this.fragmentManufacturerViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 14);
    this.fragmentMoreViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
    this.hiddenStoresViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
    this.itemViewViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
    this.locationPickerViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
    this.telvaRexViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 19);
    this.notificationSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 20);
    this.orderListViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 21);
    this.orderViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 22);
    this.paymentDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 23);
    this.paymentViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 24);
    this.privacyActionViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 25);
    this.profileViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 26);
    this.purchaseSuccessViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 27);
    this.recommendationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 28);
    this.trackingConsentViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 29);
    this.unlockHiddenStoreViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 30);
    // Adding a view model means a new field, the next free index 32, a case 32 in get() and a map
    // entry; an index with no case makes get() throw AssertionError.
    this.voucherDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 31);
  }

  /**
   * Builds a new map on every call but fills it with the provider objects created once in the
   * constructor, so repeated calls return equal maps sharing the same providers.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The anonymous object only wraps the map; LinkedHashMap keeps insertion order, so iterating
    // the result follows the order of the put calls below.
    var builder = new Object() { final Map<String, Provider<ViewModel>> providers = new LinkedHashMap<>(32); };
    // Each provider is copied to a local and then put under its view model's class name; the puts
    // run in index order, 0 through 31.
    SwitchingProvider addVoucher = addVoucherViewModelProvider;
    // Keys are fully qualified class names; a lookup by any other string, such as a simple class
    // name, returns null from this map.
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel", addVoucher);
    SwitchingProvider answer = answerViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel", answer);
    SwitchingProvider autoRefund = autoRefundViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundViewModel", autoRefund);
    SwitchingProvider browseBucket = browseBucketViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel", browseBucket);
    SwitchingProvider browse = browseViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel", browse);
    SwitchingProvider chooseQuestion = chooseQuestionViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel", chooseQuestion);
    SwitchingProvider chooseTopic = chooseTopicViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel", chooseTopic);
    SwitchingProvider dranoNia = dranoNiaViewModelProvider;
    // This key names Co2eSavedViewModel, the class case 7 builds, so a caller casting the result
    // to that class succeeds.
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedViewModel", dranoNia);
    SwitchingProvider contactUs = contactUsViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel", contactUs);
    SwitchingProvider discover = discoverViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabdiscover.DiscoverViewModel", discover);
    SwitchingProvider editData = editDataViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel", editData);
    SwitchingProvider embeddedCheckout = embeddedCheckoutViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel", embeddedCheckout);
    SwitchingProvider favouritePrompt = syleTraViewModelProvider;
    // Key names FavouritePromptViewModel, matching what case 12 constructs, though the provider
    // field is named differently.
    builder.providers.put("com.app.tgtg.activities.login.favouritePrompt.FavouritePromptViewModel", favouritePrompt);
    SwitchingProvider fragmentFavorites = fragmentFavoritesViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel", fragmentFavorites);
    SwitchingProvider fragmentManufacturer = fragmentManufacturerViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel", fragmentManufacturer);
    SwitchingProvider fragmentMore = fragmentMoreViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel", fragmentMore);
    SwitchingProvider hiddenStores = hiddenStoresViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresViewModel", hiddenStores);
    SwitchingProvider itemView = itemViewViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.itemview.ItemViewViewModel", itemView);
    SwitchingProvider locationPicker = locationPickerViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.locationpicker.LocationPickerViewModel", locationPicker);
    SwitchingProvider telvaRex = telvaRexViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexViewModel", telvaRex);
    SwitchingProvider notificationSettings = notificationSettingsViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel", notificationSettings);
    SwitchingProvider orderList = orderListViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew", orderList);
    SwitchingProvider orderView = orderViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.orderview.OrderViewModel", orderView);
    SwitchingProvider paymentDetail = paymentDetailViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel", paymentDetail);
    SwitchingProvider payment = paymentViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel", payment);
    SwitchingProvider privacyAction = privacyActionViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel", privacyAction);
    SwitchingProvider profile = profileViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel", profile);
    SwitchingProvider purchaseSuccess = purchaseSuccessViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel", purchaseSuccess);
    SwitchingProvider recommendation = recommendationViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.recommendation.RecommendationViewModel", recommendation);
    SwitchingProvider trackingConsent = trackingConsentViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel", trackingConsent);
    SwitchingProvider unlockHiddenStore = unlockHiddenStoreViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel", unlockHiddenStore);
    SwitchingProvider voucherDetail = voucherDetailViewModelProvider;
    builder.providers.put("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel", voucherDetail);
    // With 32 puts above, the map is never empty, so callers always get the unmodifiable view; put
    // or remove on it throws UnsupportedOperationException.
    return builder.providers.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builder.providers);
  }

  /**
   * One class serves all 32 view models: the id fixed at construction selects which branch of
   * get() runs, and the result is cast to T unchecked.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;

    /**
     * Back-reference through which get() reads the factory's saved state handle at build time.
     */
    public final ViewModelFactory viewModelFactory;

    /**
     * Branch selector; values 0 to 31 have a case, any other value reaches the AssertionError at
     * the end of get().
     */
    public final int id;

    public SwitchingProvider(SingletonComponent singletonComponent, ViewModelFactory viewModelFactory, int id) {
      this.singletonComponent = singletonComponent;
      this.viewModelFactory = viewModelFactory;
      this.id = id;
    }

    /**
     * No result is cached, so two get() calls on the same provider return two distinct view
     * models; each case resolves its dependencies in the order the constructor takes them.
     */
    @Override
    public final T get() {
      switch (id) {
      // Same dependency pair as case 31: the factory's handle and the payment repository from the
      // component's provider.
      case 0: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        PaymentRepository paymentRepository = singletonComponent.paymentRepositoryProvider.get();
        AddVoucherViewModel addVoucherViewModel = new AddVoucherViewModel(savedStateHandle, paymentRepository);
        return (T) addVoucherViewModel;
      }
      case 1: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        // UserDataManager comes from a static ProviderSupport call on the component's user data
        // module each time, not from a Provider field as the repositories do; cases 6, 8, 9, 10,
        // 14 to 18, 20, 25, 26 and 30 fetch it the same way.
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        AnswerViewModel answerViewModel = new AnswerViewModel(savedStateHandle, userDataManager);
        return (T) answerViewModel;
      }
      case 2: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        // The auto refund repository provider is also read by case 8, which needs it alongside
        // four other dependencies.
        AutoRefundRepository autoRefundRepository = singletonComponent.autoRefundRepositoryProvider.get();
        AutoRefundViewModel autoRefundViewModel = new AutoRefundViewModel(savedStateHandle, autoRefundRepository);
        return (T) autoRefundViewModel;
      }
      case 3: {
        // itemRepositoryProvider.get() is called on every build; cases 3, 4, 9, 12 to 14, 16, 17
        // and 30 all read it.
        ItemRepository itemRepository = singletonComponent.itemRepositoryProvider.get();
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        // BrowseBucketViewModel takes the repository before the handle, so its argument order
        // differs from cases such as 0 and 2.
        return (T) new BrowseBucketViewModel(itemRepository, savedStateHandle);
      }
      case 4: {
        ItemRepository itemRepository = singletonComponent.itemRepositoryProvider.get();
        // BrowseViewModel receives only the item repository and no saved state handle.
        BrowseViewModel browseViewModel = new BrowseViewModel(itemRepository);
        return (T) browseViewModel;
      }
      case 5: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        // ChooseQuestionViewModel depends on nothing but the handle, unlike ChooseTopicViewModel
        // in case 6, which also gets the user data manager.
        ChooseQuestionViewModel chooseQuestionViewModel = new ChooseQuestionViewModel(savedStateHandle);
        return (T) chooseQuestionViewModel;
      }
      case 6: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        ChooseTopicViewModel chooseTopicViewModel = new ChooseTopicViewModel(savedStateHandle, userDataManager);
        return (T) chooseTopicViewModel;
      }
      case 7: {
        // Only the order repository is needed here, as in cases 19 and 28.
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        Co2eSavedViewModel dranoNiaViewModel = new Co2eSavedViewModel(orderRepository);
        return (T) dranoNiaViewModel;
      }
      case 8: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        // OrderHistoryRepository comes from a static method on SingletonComponent that takes the
        // component, the same call cases 21 and 22 make; with five arguments this constructor ties
        // with case 24 for the most dependencies.
        OrderHistoryRepository orderHistoryRepository = SingletonComponent.orderHistoryRepository(singletonComponent);
        AutoRefundRepository autoRefundRepository = singletonComponent.autoRefundRepositoryProvider.get();
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        ContactUsViewModel contactUsViewModel = new ContactUsViewModel(savedStateHandle, orderHistoryRepository, autoRefundRepository, userDataManager, orderRepository);
        return (T) contactUsViewModel;
      }
      case 9: {
        // Cases 9 and 14 pass the same three dependencies in the same order: item repository,
        // order repository, user data manager.
        ItemRepository itemRepository = singletonComponent.itemRepositoryProvider.get();
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        DiscoverViewModel discoverViewModel = new DiscoverViewModel(itemRepository, orderRepository, userDataManager);
        return (T) discoverViewModel;
      }
      case 10: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        Environment environment = Environment.instance;
        // Environment is a static field; if it is still null, requireNonNull throws
        // NullPointerException with this message, so EditDataViewModel is never handed null.
        Objects.requireNonNull(environment, "Cannot return null from a non-@Nullable @Provides method");
        EditDataViewModel editDataViewModel = new EditDataViewModel(savedStateHandle, orderRepository, userDataManager, environment);
        return (T) editDataViewModel;
      }
      case 11: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        SingletonComponent component = singletonComponent;
        ApiClient apiClient = component.apiClient();
        SessionStore sessionStore = component.sessionStore();
        // A new CheckoutApiWrapper is made per view model from the component's ApiClient and
        // SessionStore; case 24 builds its own the same way, so the two checkout view models never
        // share a wrapper object.
        CheckoutApiWrapper checkoutApiWrapper = new CheckoutApiWrapper(apiClient, sessionStore);
        EmbeddedCheckoutViewModel embeddedCheckoutViewModel = new EmbeddedCheckoutViewModel(savedStateHandle, checkoutApiWrapper);
        return (T) embeddedCheckoutViewModel;
      }
      case 12: {
        ItemRepository itemRepository = singletonComponent.itemRepositoryProvider.get();
        // Cases 12 and 13 both need only the item repository.
        FavouritePromptViewModel syleTraViewModel = new FavouritePromptViewModel(itemRepository);
        return (T) syleTraViewModel;
      }
      case 13: {
        ItemRepository itemRepository = singletonComponent.itemRepositoryProvider.get();
        FragmentFavoritesViewModel fragmentFavoritesViewModel = new FragmentFavoritesViewModel(itemRepository);
        return (T) fragmentFavoritesViewModel;
      }
      case 14: {
        ItemRepository itemRepository = singletonComponent.itemRepositoryProvider.get();
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        FragmentManufacturerViewModel fragmentManufacturerViewModel = new FragmentManufacturerViewModel(itemRepository, orderRepository, userDataManager);
        return (T) fragmentManufacturerViewModel;
      }
      case 15: {
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        FragmentMoreViewModel fragmentMoreViewModel = new FragmentMoreViewModel(orderRepository, userDataManager);
        return (T) fragmentMoreViewModel;
      }
      case 16: {
        ItemRepository itemRepository = singletonComponent.itemRepositoryProvider.get();
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        HiddenStoresViewModel hiddenStoresViewModel = new HiddenStoresViewModel(itemRepository, userDataManager);
        return (T) hiddenStoresViewModel;
      }
      case 17: {
        ItemRepository itemRepository = singletonComponent.itemRepositoryProvider.get();
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        // ItemViewViewModel takes the handle last, after the two shared dependencies.
        ItemViewViewModel itemViewViewModel = new ItemViewViewModel(itemRepository, userDataManager, savedStateHandle);
        return (T) itemViewViewModel;
      }
      case 18: {
        // Read through the factory's singletonComponent rather than this provider's own field; the
        // constructor passes the same component to both, so the ApiService is the same either way.
        ApiService apiService = viewModelFactory.singletonComponent.apiServiceProvider.get();
        // ManufacturerRepository is constructed here around that ApiService instead of being taken
        // from the component, so each LocationPickerViewModel gets its own repository object.
        ManufacturerRepository manufacturerRepository = new ManufacturerRepository(apiService);
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        ItemApi itemApi = singletonComponent.itemApiProvider.get();
        return (T) new LocationPickerViewModel(manufacturerRepository, userDataManager, itemApi);
      }
      case 19: {
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        TelvaRexViewModel telvaRexViewModel = new TelvaRexViewModel(orderRepository);
        return (T) telvaRexViewModel;
      }
      case 20: {
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        NotificationSettingsViewModel notificationSettingsViewModel = new NotificationSettingsViewModel(userDataManager, orderRepository);
        return (T) notificationSettingsViewModel;
      }
      case 21: {
        OrderHistoryRepository orderHistoryRepository = SingletonComponent.orderHistoryRepository(singletonComponent);
        // Cases 21 and 22 both wrap only the order history repository; the class built here
        // carries the New suffix, which its map key matches.
        OrderListViewModelNew orderListViewModel = new OrderListViewModelNew(orderHistoryRepository);
        return (T) orderListViewModel;
      }
      case 22: {
        OrderHistoryRepository orderHistoryRepository = SingletonComponent.orderHistoryRepository(singletonComponent);
        OrderViewModel orderViewModel = new OrderViewModel(orderHistoryRepository);
        return (T) orderViewModel;
      }
      case 23: {
        ViewModelFactory factory = viewModelFactory;
        PaymentRepository paymentRepository = singletonComponent.paymentRepositoryProvider.get();
        PaymentDetailViewModel paymentDetailViewModel = new PaymentDetailViewModel(paymentRepository);
        // ApiClient reaches this view model by field assignment after construction, not through
        // the constructor, so code running inside PaymentDetailViewModel's constructor cannot see
        // the value set here.
        paymentDetailViewModel.apiClient = factory.singletonComponent.apiClient();
        return (T) paymentDetailViewModel;
      }
      case 24: {
        Application applicationContext = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule);
        // Throws NullPointerException with this message if the context module yields no
        // Application, rather than passing null to PaymentViewModel.
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        SingletonComponent component = singletonComponent;
        ApiClient apiClient = component.apiClient();
        SessionStore sessionStore = component.sessionStore();
        CheckoutApiWrapper checkoutApiWrapper = new CheckoutApiWrapper(apiClient, sessionStore);
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        // PaymentProcessor is constructed without arguments, one per view model.
        PaymentProcessor paymentProcessor = new PaymentProcessor();
        PaymentViewModel paymentViewModel = new PaymentViewModel(applicationContext, savedStateHandle, checkoutApiWrapper, orderRepository, paymentProcessor);
        return (T) paymentViewModel;
      }
      case 25: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        PrivacyPolicy privacyPolicy = PrivacyPolicy.instance;
        // PrivacyPolicy is a static instance checked like Environment in case 10: null makes
        // requireNonNull throw instead of reaching the constructor.
        Objects.requireNonNull(privacyPolicy, "Cannot return null from a non-@Nullable @Provides method");
        PrivacyActionViewModel privacyActionViewModel = new PrivacyActionViewModel(savedStateHandle, orderRepository, userDataManager, privacyPolicy);
        return (T) privacyActionViewModel;
      }
      case 26: {
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        // ProfileViewModel needs only the user data manager.
        ProfileViewModel profileViewModel = new ProfileViewModel(userDataManager);
        return (T) profileViewModel;
      }
      case 27: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        // PurchaseSuccessViewModel gets only the handle, like ChooseQuestionViewModel in case 5.
        PurchaseSuccessViewModel purchaseSuccessViewModel = new PurchaseSuccessViewModel(savedStateHandle);
        return (T) purchaseSuccessViewModel;
      }
      case 28: {
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        RecommendationViewModel recommendationViewModel = new RecommendationViewModel(orderRepository);
        return (T) recommendationViewModel;
      }
      // Needs the handle, the order repository, a consent screen id kept in preferences and an app
      // info string; the id and the string are derived here rather than taken from providers.
      case 29: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        OrderRepository orderRepository = singletonComponent.orderRepositoryProvider.get();
        SharedPreferences sharedPreferences = AppPreferences.appsettings;
        if (sharedPreferences == null) {
          // If appsettings has not been initialised, throwUninitializedProperty is called with the
          // property name, so building this view model requires the preferences to be set up
          // first.
          AppHelpers.throwUninitializedProperty("appsettings");
          sharedPreferences = null;
        }
        // The consent screen id is created once and then reused
        String consentScreenId = sharedPreferences.getString("consentScreenUUID", null);
        // Only a missing stored id leads here: a random UUID string is generated and saved, and
        // later builds read that value back, so two TrackingConsentViewModel instances created in
        // turn receive the same id.
        if (consentScreenId == null) {
          consentScreenId = UUID.randomUUID().toString();
          // appsettings is read again rather than reusing the local variable, with the same
          // uninitialised check.
          sharedPreferences = AppPreferences.appsettings;
          if (sharedPreferences == null) {
            AppHelpers.throwUninitializedProperty("appsettings");
            sharedPreferences = null;
          }
          // apply() updates the in-memory preferences at once and writes to disk in the
          // background, so the next getString call already returns this id.
          sharedPreferences.edit().putString("consentScreenUUID", consentScreenId).apply();
        }
        // By this point the id is either the stored value or the new UUID, so this check only
        // restates the non-null contract the constructor expects.
        Objects.requireNonNull(consentScreenId, "Cannot return null from a non-@Nullable @Provides method");
        SingletonComponent component = singletonComponent;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        // The app info string is recomputed from the application context on each build.
        String appInfo = AppInfoUtils.getAppInfo(context);
        TrackingConsentViewModel trackingConsentViewModel = new TrackingConsentViewModel(savedStateHandle, orderRepository, consentScreenId, appInfo);
        return (T) trackingConsentViewModel;
      }
      case 30: {
        ItemRepository itemRepository = singletonComponent.itemRepositoryProvider.get();
        UserDataManager userDataManager = ProviderSupport.provideUserDataManager(singletonComponent.userDataModule);
        DiscoverFeedCache discoverFeedCache = DiscoverFeedCache.instance;
        // DiscoverFeedCache is another static instance; null makes requireNonNull throw rather
        // than handing UnlockHiddenStoreViewModel a missing cache.
        Objects.requireNonNull(discoverFeedCache, "Cannot return null from a non-@Nullable @Provides method");
        UnlockHiddenStoreViewModel unlockHiddenStoreViewModel = new UnlockHiddenStoreViewModel(itemRepository, userDataManager, discoverFeedCache);
        return (T) unlockHiddenStoreViewModel;
      }
      case 31: {
        SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
        PaymentRepository paymentRepository = singletonComponent.paymentRepositoryProvider.get();
        VoucherDetailViewModel voucherDetailViewModel = new VoucherDetailViewModel(savedStateHandle, paymentRepository);
        return (T) voucherDetailViewModel;
      }
      default:
      }
      // Reached only for an id with no case; the error message is the id itself, so a provider
      // built with index 32 throws an AssertionError whose message is 32.
      int providerId = id;
      throw new AssertionError(providerId);
    }
  }
}

package app.injection;

import app.autorefund.AutoRefundActivityInjector;
import app.browse.BrowseActivityInjector;
import app.browsebuckets.BrowseBucketActivityInjector;
import app.dranonia.DranoNiaActivityInjector;
import app.contactus.ContactUsActivityInjector;
import app.discover.DiscoverActivityInjector;
import app.editprofile.EditDataActivityInjector;
import app.favorites.FavoritesActivityInjector;
import app.favouritePrompt.SyleTraActivityInjector;
import app.helpdesk.AnswerActivityInjector;
import app.helpdesk.ChooseTopicActivityInjector;
import app.helpdesk.HelpdeskActivityInjector;
import app.hiddenstores.HiddenStoresActivityInjector;
import app.itemview.ItemViewActivityInjector;
import app.itemview.StoreInfoActivityInjector;
import app.locationpicker.ActivityInjector;
import app.login.LoginActivityInjector;
import app.ui.base.Injector;
import app.manufacturers.ManufacturerActivityInjector;
import app.manufacturers.ManufacturerListActivityInjector;
import app.telvarex.TelvaRexActivityInjector;
import app.morestuff.MoreStuffActivityInjector;
import app.notificationsettings.NotificationSettingsActivityInjector;
import app.onboarding.OnboardingActivityInjector;
import app.orderlist.OrderListActivityInjector;
import app.orderview.OrderViewActivityInjector;
import app.payment.EmbeddedCheckoutActivityInjector;
import app.payment.PaymentActivityInjector;
import app.paymentdetail.PaymentDetailActivityInjector;
import app.postpurchase.PurchaseSuccessActivityInjector;
import app.privacyaction.PrivacyActionActivityInjector;
import app.profile.ProfileActivityInjector;
import app.recommendation.RecommendationActivityInjector;
import app.trackingconsent.TrackingConsentActivityInjector;
import app.unlockstore.UnlockHiddenStoreActivityInjector;
import app.vouchers.VoucherActivityInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Abstract generated component that aggregates the injector and
 * entry-point interfaces it implements.
 *
 * No methods are defined here; the super-interfaces provide all contracts.
 */
public abstract class BaseComponentImpl implements
        OnboardingActivityInjector, HelpdeskActivityInjector, AnswerActivityInjector, ChooseTopicActivityInjector,
        Injector, ActivityInjector,
        ItemViewActivityInjector, StoreInfoActivityInjector, SyleTraActivityInjector,
        OrderViewActivityInjector, PurchaseSuccessActivityInjector, DiscoverActivityInjector,
        RecommendationActivityInjector, BrowseBucketActivityInjector,
        PaymentActivityInjector, EmbeddedCheckoutActivityInjector, VoucherActivityInjector,
        ProfileActivityInjector, EditDataActivityInjector,
        HiddenStoresActivityInjector, UnlockHiddenStoreActivityInjector,
        NotificationSettingsActivityInjector, PrivacyActionActivityInjector,
        TrackingConsentActivityInjector, DranoNiaActivityInjector,
        ContactUsActivityInjector, AutoRefundActivityInjector,
        TelvaRexActivityInjector, OrderListActivityInjector,
        ManufacturerActivityInjector, ManufacturerListActivityInjector,
        FavoritesActivityInjector, MoreStuffActivityInjector, BrowseActivityInjector,
        LoginActivityInjector, PaymentDetailActivityInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}

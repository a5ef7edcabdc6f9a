/*
 * Abstract component type that gathers the fragment injectors for the checkout, search, map,
 * discover, account and other screens, a booking manager provider and Hilt's fragment view-model
 * entry point.
 */
package app.injection;

import app.accountdetails.AccountDetailsFragmentInjector;
import app.booking.BookingManagerProvider;
import app.checkout.fragments.CheckoutFragmentInjector;
import app.checkout.fragments.PaymentMethodFragmentInjector;
import app.discover.DiscoverFragmentInjector;
import app.favouritePrompt.SyleTraFragmentInjector;
import app.filters.FilterFragmentInjector;
import app.impact.ImpactFragmentInjector;
import app.locationpicker.LocationPickerFragmentInjector;
import app.map.MapFragmentInjector;
import app.orderview.OrderViewFragmentInjector;
import app.reviews.ReviewFragmentInjector;
import app.search.SearchFragmentInjector;

/**
 * It declares no methods itself, so adding an interface here obliges every concrete subclass to
 * implement that interface's methods.
 */
public abstract class BaseComponent implements CheckoutFragmentInjector, PaymentMethodFragmentInjector,
        LocationPickerFragmentInjector, BookingManagerProvider, SyleTraFragmentInjector,
        OrderViewFragmentInjector, MapFragmentInjector, SearchFragmentInjector, FilterFragmentInjector,
        ReviewFragmentInjector, ImpactFragmentInjector, DiscoverFragmentInjector, AccountDetailsFragmentInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}

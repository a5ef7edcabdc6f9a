package checkout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.CheckoutApiWrapper
import app.helpers.PaymentProcessor
import app.injection.SingletonComponent
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel

/**
 * The screen the checkout sheet opens over. Until app/injection/ViewModelFactory is in the build it
 * builds the two checkout view models as the factory's cases 11 and 24 do, from the app's
 * singleton component.
 */
class CheckoutHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = (application as MainApplication).generatedComponent() as SingletonComponent
            val wrapper = CheckoutApiWrapper(component.apiClient(), component.sessionStore())
            return when (modelClass) {
                EmbeddedCheckoutViewModel::class.java -> EmbeddedCheckoutViewModel(SavedStateHandle(), wrapper)
                else -> PaymentViewModel(application, SavedStateHandle(), wrapper, component.orderRepositoryProvider.get(), PaymentProcessor())
            } as T
        }
    }
}

package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemAdapter
import adapters.ItemListAdapter
import app.checkout.ViewStateObserver
import app.dispatch.DispatchingObserver
import app.ui.ConfirmPopup
import app.ui.base.ClickHandler
import com.adyen.checkout.issuerlist.ObserverRouter
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import databinding.PaymentDetailBinding
import paymentdetail.PaymentMethodItem
import paymentmethods.PaymentMethodRow

/** The user's payment methods, from the profile: saved and expired ones; a removed card leaves the list. */
class PaymentDetailActivity : BaseActivity() {
    val viewModel: PaymentDetailViewModel by viewModels()
    lateinit var binding: PaymentDetailBinding
    /** The list whose row a card removal takes out. */
    @JvmField var adapter: ItemAdapter<PaymentMethodRow>? = null
    @JvmField var savedMethodsAdapter: ItemListAdapter<PaymentMethodItem>? = null
    @JvmField var expiredMethodsAdapter: ItemListAdapter<PaymentMethodItem>? = null
    private var emptyView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<View>(R.id.btnBack).setOnClickListener(ClickHandler(this, 7))
        emptyView = findViewById(R.id.emptyView)
        savedMethodsAdapter = cardList(binding.rvSavedMethods)
        expiredMethodsAdapter = cardList(binding.rvExpiredMethods)
        viewModel.paymentMethods.observe(this, ViewStateObserver(this, 10))
        viewModel.errorCode.observe(this, ObserverRouter(this, 13))
        viewModel.cardRemoved.observe(this, DispatchingObserver(this, 8))
        viewModel.loadPaymentMethods()
    }

    /** A list of cards in [view], each row reading its method's title, whose Remove buttons remove the card. */
    private fun cardList(view: RecyclerView) = ItemListAdapter<PaymentMethodItem> { context, item -> item.title(context) }.also { list ->
        view.layoutManager = LinearLayoutManager(this)
        view.adapter = list
        list.onRemove = { position -> removeCard(list, position) }
    }

    /** Removes the card of [list]'s row [position] on the server; DispatchingObserver 8 then takes the row out. */
    @Suppress("UNCHECKED_CAST")
    private fun removeCard(list: ItemListAdapter<PaymentMethodItem>, position: Int) {
        adapter = list as ItemAdapter<PaymentMethodRow>
        viewModel.deleteSavedCard(list.items[position].paymentMethods, position)
    }

    /** Shows the empty state once no saved card is left in either list. */
    fun showEmptyView(show: Boolean) {
        val noneLeft = show && savedMethodsAdapter?.itemCount == 0 && expiredMethodsAdapter?.itemCount == 0
        emptyView?.visibility = if (noneLeft) View.VISIBLE else View.GONE
    }

    fun showToast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** With no saved method the saved list is left out, and the empty state says so. */
    fun showNoSavedMethods(noneSaved: Boolean) {
        binding.rvSavedMethods.visibility = if (noneSaved) View.GONE else View.VISIBLE
        emptyView?.visibility = if (noneSaved) View.VISIBLE else View.GONE
    }

    /** An alert with [messageRes]; its OK button runs [onConfirm]. */
    fun showAlert(@StringRes messageRes: Int, onConfirm: () -> Unit) {
        ConfirmPopup(this).apply {
            setDescription(messageRes)
            setPositiveText(android.R.string.ok)
            positiveAction = onConfirm
            focusable = false
        }.buildPopup()
    }
}

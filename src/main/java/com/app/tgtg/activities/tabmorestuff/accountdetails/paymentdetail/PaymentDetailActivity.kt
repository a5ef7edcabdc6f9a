package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ItemAdapter
import adapters.ItemListAdapter
import app.ui.ConfirmPopup
import com.app.tgtg.activities.BaseActivity
import databinding.PaymentDetailBinding
import paymentdetail.PaymentMethodItem
import paymentmethods.PaymentMethodRow

/** The user's payment methods: saved and expired ones; a removed card leaves the list. */
class PaymentDetailActivity : BaseActivity() {
    lateinit var binding: PaymentDetailBinding
    @JvmField var adapter: ItemAdapter<PaymentMethodRow>? = null
    @JvmField var savedMethodsAdapter: ItemListAdapter<PaymentMethodItem>? = null
    @JvmField var expiredMethodsAdapter: ItemListAdapter<PaymentMethodItem>? = null
    private var emptyView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        savedMethodsAdapter = ItemListAdapter<PaymentMethodItem>().also {
            binding.rvSavedMethods.layoutManager = LinearLayoutManager(this)
            binding.rvSavedMethods.adapter = it
        }
        expiredMethodsAdapter = ItemListAdapter<PaymentMethodItem>().also {
            binding.rvExpiredMethods.layoutManager = LinearLayoutManager(this)
            binding.rvExpiredMethods.adapter = it
        }
    }

    /** Shows the empty state when no payment method is left. */
    fun showEmptyView(show: Boolean) {
        emptyView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showToast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** With no saved method the saved list is left out. */
    fun showNoSavedMethods(noneSaved: Boolean) {
        binding.rvSavedMethods.visibility = if (noneSaved) View.GONE else View.VISIBLE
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

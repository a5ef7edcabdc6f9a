package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ItemListAdapter
import app.ui.ConfirmPopup
import com.app.tgtg.activities.BaseActivity
import databinding.PaymentDetailBinding
import paymentdetail.PaymentMethodItem

/** The user's payment methods: saved and expired ones, the accepted types and active vouchers. */
class PaymentDetailActivity : BaseActivity() {
    lateinit var binding: PaymentDetailBinding
    @JvmField var savedMethodsAdapter: ItemListAdapter<PaymentMethodItem>? = null
    @JvmField var expiredMethodsAdapter: ItemListAdapter<PaymentMethodItem>? = null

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

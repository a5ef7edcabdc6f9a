/*
 * Runs the contact-us form, with the view model keeping the chosen topic, order, pictures, user
 * and flags across recreation. onCreate builds one row per ContactUsTopic and adds an optional
 * Instagram link. It restores earlier choices and then loads the user and receipts. Sending goes
 * through validation in onSendClick, then the e-mail popup, whose confirm button calls submit.
 * submit uploads any pictures before it sends the request.
 */
package com.app.tgtg.activities.tabmorestuff.contactus

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.contactitems.ContactActionItem
import app.contactitems.ContactLinkItem
import app.contactlist.ContactListItem
import app.userdata.UserDataManager
import app.utils.ActivityUtils
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import contactdata.ContactUsTopic
import contactdata.ContactUsUser
import databinding.ContactUsBinding
import extensions.setOnClick
import extensions.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Contact us: pick a topic, the order it is about (a receipt) when the topic needs one, write a
 * message, add pictures, confirm the reply e-mail and send. A sent request ends the screen with
 * RESULT_SENT.
 */
class ContactUsActivity : BaseActivity() {
    /**
     * Created lazily and kept across recreation, so the selections stored in it survive rotation.
     */
    val viewModel: ContactUsViewModel by viewModels()

    lateinit var binding: ContactUsBinding

    /** Shows the e-mail the answer goes to (R.id.emailField) before the request is sent. */
    lateinit var emailPopup: PopupWindow

    /**
     * Registered as a field so the launcher exists before the activity starts. A cancelled pick
     * returns null and changes nothing.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            viewModel.selectedFiles.add(uri)
            showPictures()
        }
    }

    companion object {
        const val RESULT_SENT = 1002
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.tvToolbarTitle.setText(R.string.contact_us_title)
        binding.toolbar.ivToolbarBack.setOnClick { onBackPressed() }

        // The last argument makes the popup focusable, so it takes touches and the back key while
        // it is shown.
        emailPopup = PopupWindow(layoutInflater.inflate(R.layout.contact_us_email_popup, null),
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The popup is dismissed before submit starts, so it cannot be confirmed twice.
        emailPopup.contentView.findViewById<View>(R.id.btnConfirmEmail)!!.setOnClick {
            emailPopup.dismiss()
            submit()
        }

        // Topic rows follow the enum's declaration order. The Instagram link is added last, and
        // only when the URL is set and not empty.
        val items = ArrayList<ContactListItem>(ContactUsTopic.values().map { ContactActionItem(it) })
        UserDataManager.instance.currentSettings.instagramUrl?.takeIf { it.isNotEmpty() }?.let {
            items.add(ContactLinkItem(R.string.helpdesk_follow_instagram, it))
        }
        for (item in items) {
            // Inflated with the list as parent for layout params but not attached, because addView
            // below attaches it.
            val row = layoutInflater.inflate(R.layout.contact_us_row, binding.topicList, false) as TextView
            row.setText(item.titleRes)
            row.setOnClick {
                if (item is ContactActionItem) onActionItemClick(item)
                else if (item is ContactLinkItem) onLinkItemClick(item)
            }
            binding.topicList.addView(row)
        }

        // The order the screen was opened about is the chosen receipt until the user picks another.
        if (viewModel.isFirstLoad) {
            viewModel.getEntryData()?.order?.let {
                viewModel.selectedOrder = it
                viewModel.isOrderSelected = true
            }
            viewModel.isFirstLoad = false
        }
        // Redisplays a topic chosen before recreation.
        viewModel.selectedTopic?.let { showTopic(it) }
        showPictures()
        binding.btnAddPicture.setOnClick { pickPicture.launch("image/*") }
        binding.btnSend.setOnClick { onSendClick() }
        load()
    }

    fun onActionItemClick(item: ContactActionItem) {
        viewModel.selectedTopic = item.topic
        // Marks whether the topic needs an order, which onSendClick checks.
        viewModel.isOrderRequired = item.topic.requiresOrder
        showTopic(item.topic)
    }

    fun onLinkItemClick(item: ContactLinkItem) {
        ActivityUtils.openWebView(this, "contactUs", item.url, item.titleRes, false)
    }

    private fun showTopic(topic: ContactUsTopic) {
        binding.tvSelectedTopic.setText(topic.titleRes)
        binding.formLayout.setVisible(true)
    }

    private fun showPictures() {
        binding.tvPictures.text = getString(R.string.contact_us_pictures, viewModel.selectedFiles.size)
    }

    /** The user as the server has them, and the orders to choose a receipt from. */
    private fun load() = lifecycleScope.launch {
        // If fetching the receipts fails, a toast is shown and an empty list is used, so the
        // receipt group ends up empty.
        val user = viewModel.syncUserData()
        viewModel.currentUser = ContactUsUser(user.name, user.email)
        val receipts = try {
            viewModel.getReceipts()
        } catch (e: Exception) {
            Toast.makeText(this@ContactUsActivity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            emptyList()
        }
        showReceipts(receipts)
    }

    private fun showReceipts(receipts: List<Order>) {
        binding.rgReceipts.removeAllViews()
        for (order in receipts) {
            val button = RadioButton(this)
            button.id = View.generateViewId()
            // The date part uses the first ten characters of timeOfPurchase, or an empty string
            // when it is null.
            button.text = getString(R.string.contact_us_receipt, order.storeNameAndBranch, order.timeOfPurchase.orEmpty().take(10))
            button.tag = order
            binding.rgReceipts.addView(button)
            // Preselects the stored order by orderId. The change listener is attached only after
            // the loop, so these checks do not call it.
            if (order.orderId == viewModel.selectedOrder?.orderId) binding.rgReceipts.check(button.id)
        }
        // When the check is cleared, checkedId is -1 and no view is found. selectedOrder then
        // becomes null and isOrderSelected false.
        binding.rgReceipts.setOnCheckedChangeListener { group, checkedId ->
            viewModel.selectedOrder = group.findViewById<View>(checkedId)?.tag as Order?
            viewModel.isOrderSelected = viewModel.selectedOrder != null
        }
    }

    private fun onSendClick() {
        // Ignores taps while a submit is running.
        if (viewModel.isSubmitting) return
        // The first failing check wins. For example, with no topic and an empty message, only the
        // topic error is shown.
        val error = when {
            viewModel.selectedTopic == null -> R.string.contact_us_error_topic
            viewModel.isOrderRequired && !viewModel.isOrderSelected -> R.string.contact_us_error_order
            binding.etMessage.text.isNullOrBlank() -> R.string.contact_us_error_message
            else -> null
        }
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            return
        }
        // Refilled on every send, so the popup shows the latest loaded e-mail.
        emailPopup.contentView.findViewById<TextView>(R.id.emailField)!!.text = viewModel.currentUser?.email
        emailPopup.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
    }

    /** Uploads the pictures, then sends the request with their ids. */
    private fun submit() {
        // Set before the coroutine starts, so a tap during the upload is already blocked.
        viewModel.isSubmitting = true
        lifecycleScope.launch {
            val message = try {
                // Reading the picked files runs on the IO dispatcher, off the main thread.
                val parts = withContext(Dispatchers.IO) {
                    viewModel.prepareMultipartParts(this@ContactUsActivity, viewModel.selectedFiles)
                }
                // With no pictures the upload call is skipped and an empty id list is sent.
                val fileIds = if (parts.isEmpty()) emptyList() else viewModel.contactUsRepository.uploadSupportPictures(parts).fileIds
                // The topic cannot be null here, because onSendClick returns before the popup when
                // no topic is chosen. The order id is sent only while isOrderSelected is true.
                viewModel.contactUsRepository.submitConsumerSupport(ConsumerSupportRequest(
                    viewModel.selectedTopic!!.name,
                    if (viewModel.isOrderSelected) viewModel.selectedOrder?.orderId else null,
                    binding.etMessage.text.toString(),
                    fileIds
                ))
                setResult(RESULT_SENT)
                finish()
                R.string.contact_us_sent
            } catch (e: ContactUsViewModel.FileNotAllowedException) {
                R.string.contact_us_error_file_type
            } catch (e: ContactUsViewModel.FileTooBigException) {
                R.string.contact_us_error_file_size
            } catch (e: Exception) {
                R.string.generic_err_undefined_error
            }
            // Reset on every path, so the user can try again after a failure.
            viewModel.isSubmitting = false
            Toast.makeText(this@ContactUsActivity, message, Toast.LENGTH_LONG).show()
        }
    }
}

/*
 * Shows a bottom-sheet dialog that asks for an order rating in a few steps and sends it to the
 * server. The `step` counter drives the steps: `advanceStep` picks the next screen and sets new
 * button and star handlers. `fillStars` writes a tapped score into the content or service slot
 * according to `step`. Each screen change records the current root height, lays out the new views
 * and then animates the sheet's peek height to a computed target with `animateSheetHeight`.
 * `sendRating` posts `orderRating` from a coroutine, and on success `finishRating` notifies the
 * listener, logs analytics and sets the activity result.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.OrderRatingBottomSheetBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import api.ApiClient
import extensions.isHttpError
import extensions.isNotNullNorEmpty
import extensions.setSafeOnClickListener
import rating.RatingFlow.RatingResultListener
import models.RatingReason
import analytics.Analytics
import analytics.AnalyticsEvent
import utils.SimpleAnimatorListener
import app.helpers.TokenRefresher
import utils.dpToPx
import utils.fadeInViews
import utils.fadeOutAndRun
import utils.getListHeight
import utils.getScreenHeight
import utils.hideViews
import utils.makeInvisible
import utils.showError
import utils.showViews
import java.util.ArrayList

class RatingBottomSheet constructor(
    private val activity: Activity,
    val order: Order,
    val orderRating: OrderRatingItem,
    private val scope: CoroutineScope,
    private val listener: RatingResultListener,
    private val isPositiveFlow: Boolean,
    private val isRedeemed: Boolean,
    private val source: String?,
): BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {
    /**
     * Content reasons offered by `showReasons` when the content score is under 4.
     */
    val contentReasons: ArrayList<RatingReason> = arrayListOf(RatingReason.CONTENT_NOTHING_IN_PARTICULAR, RatingReason.CONTENT_NOT_ENOUGH_FOOD, RatingReason.CONTENT_NOT_ENOUGH_VARIETY, RatingReason.CONTENT_NOT_FRESH, RatingReason.CONTENT_BAD_TASTE, RatingReason.CONTENT_EXPECTED_SOMETHING_ELSE, RatingReason.CONTENT_OTHER_REASON)
    /**
     * Store-experience reasons offered by `showReasons` when the service score is under 4.
     */
    private val serviceReasons: ArrayList<RatingReason> = arrayListOf(RatingReason.STOREEXPERIENCE_NOTHING_IN_PARTICULAR, RatingReason.STOREEXPERIENCE_UNTRAINED_STAFF, RatingReason.STOREEXPERIENCE_FELT_UNWELCOME, RatingReason.STOREEXPERIENCE_SWIPING_CONFUSION, RatingReason.STOREEXPERIENCE_LONG_WAIT, RatingReason.STOREEXPERIENCE_BAD_PACKING, RatingReason.STOREEXPERIENCE_OTHER_REASON)
    /**
     * Reasons shown as toggle tags in the positive flow; the text of each checked tag is collected
     * in `positiveFeedback`.
     */
    private val goodRatingReasons: ArrayList<RatingReason> = arrayListOf(RatingReason.GOOD_RATING_REASON_GREAT_VALUE, RatingReason.GOOD_RATING_REASON_GREAT_AMOUNT, RatingReason.GOOD_RATING_REASON_DELICIOUS_FOOD, RatingReason.GOOD_RATING_REASON_FRIENDLY_STAFF, RatingReason.GOOD_RATING_REASON_GREAT_VARIETY, RatingReason.GOOD_RATING_REASON_QUICK_COLLECTION)
    /**
     * One-based step counter. `advanceStep` switches on `step - 1`, so it must be set before any
     * re-entry. The negative flow runs through 2, 3, 4, 5, 6 and 8; the positive flow starts at 7.
     */
    private var step: Int
    private var selectedContentReason: RatingReason? = null
    private var selectedServiceReason: RatingReason? = null
    /**
     * Pixels added to the comment step's measured height.
     */
    private val sheetMargin = dpToPx(32)
    /**
     * Root height captured just before each screen change; every height animation starts from it.
     */
    var sheetHeight: Int = 0
    /**
     * Last target height stored by `showReasons`, `showReasonStep` and `showFinalStep`. The
     * positive intro and the shrink step use a local of the same name, so they leave this field
     * unchanged.
     */
    var targetSheetHeight: Int = 0

    /**
     * Created only on first access through `getPositiveFeedback`.
     */
    private val positiveFeedback: Lazy<ArrayList<String>> = lazy { ArrayList<String>() }
    @JvmField val binding: OrderRatingBottomSheetBinding
    val starViews: ArrayList<ImageView>
    private val bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Defaults to not redeemed, with "Discover" as the analytics source.
     */
    constructor(
        activity: Activity,
        order: Order,
        orderRating: OrderRatingItem,
        scope: CoroutineScope,
        listener: RatingResultListener,
        isPositiveFlow: Boolean,
    ) : this(activity, order, orderRating, scope, listener, isPositiveFlow, false, "Discover")

    init {
        // Inflated with no parent; the dialog becomes the view's parent through `setContentView`
        // below.
        val view = layoutInflater.inflate(R.layout.order_rating_bottom_sheet, null, false)
        binding = OrderRatingBottomSheetBinding.bind(view)
        step = 1
        // Ordered one to five, so index i is star i+1; `fillStars` relies on this to light stars 0
        // until rating.
        this.starViews = arrayListOf(binding.starOne, binding.starTwo, binding.starThree, binding.starFour, binding.starFive)
        setContentView(view)
        window?.let {
            it.attributes.windowAnimations = R.style.DialogAnimation
        }

        binding.ivClose.setSafeOnClickListener {
            // Closing here reports the rating as not completed before the sheet is dismissed.
            listener.onRatingCompleted(false, false)
            dismiss()
        }

        binding.btnPositive.setSafeOnClickListener {
            advanceStep()
        }

        binding.btnNegative.setSafeOnClickListener {
            // Declining sends what has been rated so far with `finish` true, which also logs the
            // rated event.
            sendRating(true)
            dismiss()
        }

        // `view.parent` exists only after `setContentView`, so this must follow it.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            // Keep the sheet expanded whatever state the user drags it to
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Logged once per sheet, when it is built.
        Analytics.tracker.trackEvent(AnalyticsEvent.SCREEN_RATING_ELABORATED)

        // Runs the first step with `step` at 1: the positive flow goes to the good-reasons screen,
        // the other flow to the intro.
        advanceStep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With both off, the sheet leaves only through the close button, the decline button or the
        // final submit.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Animates `peekHeight` from `startHeight` to `targetHeight` over 400 ms, then runs `callback`
     * when the animation ends. Every step uses it to reveal views once the sheet has grown or
     * shrunk.
     */
    fun animateSheetHeight(startHeight: Int, targetHeight: Int, callback: (() -> Unit)) {
        val animator =
            ValueAnimator.ofInt(startHeight, targetHeight)
        animator.addUpdateListener { valueAnimator->
            var screenHeight = getScreenHeight(activity.windowManager)
            // Clamped to the screen height, so a target taller than the screen stops at the screen
            // edge.
            bottomSheetBehavior.peekHeight = minOf(valueAnimator.getAnimatedValue() as Int, screenHeight)
        }
        val listener = SimpleAnimatorListener()
        listener.onEnd = { callback() }
        animator.addListener(listener)
        animator.duration = 400
        animator.start()
    }

    companion object {
        const val DEFAULT_STEP: Int = 0

        // The star tap and the height animation under the static form the sheet's handlers call.
        fun onStarClicked(sheet: RatingBottomSheet, v: View, callback: () -> Unit) = sheet.onStarClicked(v, callback)

        fun animateSheetHeight(sheet: RatingBottomSheet, startHeight: Int, targetHeight: Int, callback: () -> Unit) =
            sheet.animateSheetHeight(startHeight, targetHeight, callback)
    }

    // The names the sheet's handlers (LayoutSizeListener) use: the stars, the height animations start
    // from and the height they go to.
    val stars: List<ImageView> get() = starViews
    /**
     * The height animations start from, not the behavior's current peek height.
     */
    val peekHeight: Int get() = sheetHeight
    var targetHeight: Int
        get() = targetSheetHeight
        set(value) { targetSheetHeight = value }

    /** After a content star tap (StarClickListener): Next moves the sheet on, as the content step's own star callback sets it. */
    fun reloadRating() {
        binding.btnPositive.setSafeOnClickListener { advanceStep() }
    }

    /** After a star tap (ViewClickAction): the next step; from the service stars that step checks the service (store) score. */
    fun nextStepAndCheckForShop() = advanceStep()

    /**
     * Maps the tapped star's id to a count of one to five; any other view id does nothing.
     */
    fun onStarClicked(v: View, callback: (() -> Unit)) {
        when (v.id) {
            R.id.starFive -> fillStars(5, callback)
            R.id.starFour -> fillStars(4, callback)
            R.id.starOne -> fillStars(1, callback)
            R.id.starThree -> fillStars(3, callback)
            R.id.starTwo -> fillStars(2, callback)
        }
    }

    fun advanceStep()
    {
        // Cases: 0 is the first screen; 1 fades out and re-enters; 2 and 4 ask for content and
        // service; 3 shrinks the sheet; 5 and 6 lead to the comment; 7 submits.
        when(step-1) {

            0-> {
                if (isPositiveFlow) {
                    // Jumps straight to 7, so the next advance (case 6) goes to the comment step.
                    step = 7

                    sheetHeight = binding.root.height
                    hideStars()

                    val views =
                        listOf(binding.scrollViewForList, binding.btnPositive, binding.bottomSpace, binding.ivClose)

                    for (reason in goodRatingReasons) {
                        val tag = ReasonTagView(context)
                        tag.reason = reason
                        binding.reasonsList.addView(tag)
                        tag.setOnClickListener {
                            tag.toggle()
                            // Adds only if absent, so tapping a tag again never duplicates its
                            // text.
                            if (!getPositiveFeedback().any { it == tag.text.toString() })
                                getPositiveFeedback().add(tag.text.toString())
                            // A tag tapped again (unchecked) takes its text out.
                            if (!tag.checked) getPositiveFeedback().remove(tag.text.toString())
                        }
                    }

                    binding.title.text = context.getString(R.string.order_rating_bottomsheet_positive_feedback_title)
                    binding.bodyText.text = context.getString(R.string.order_rating_bottomsheet_positive_feedback_body_text)

                    binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_next)
                    // Replaces the intro handler, which called `advanceStep` directly.
                    binding.btnPositive.setSafeOnClickListener {
                        // The chosen good reasons (if any) go into the rating sent, then the step advances.
                        PositiveReasonsClick(this)(it)
                    }

                    // Unlike the first close handler, this one dismisses without telling the
                    // listener.
                    binding.ivClose.setSafeOnClickListener {
                        dismiss()
                    }

                    val targetHeight = dpToPx(540)
                    hideViews(views)
                    binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            var targetSheetHeight = targetHeight

                            // Grows from the captured height to 540dp, then reveals the reasons
                            // list, Next and close.
                            animateSheetHeight(sheetHeight, targetSheetHeight, callback = {showViews(views)})
                        }
                    })

                }
                else {
                    // Intro screen: Next advances to case 1, and the decline button sends at once.
                    step = 2

                    val views = listOf(binding.title, binding.bodyText, binding.btnPositive, binding.btnNegative)
                    binding.title.text = context.getString(R.string.order_rating_bottomsheet_title_intro)
                    binding.bodyText.text = context.getString(R.string.order_rating_bottomsheet_description_intro)

                    fadeInViews(views)
                }
            }
            1 -> {
                step = 3
                // `step` is already 3, so the runnable re-enters at case 2 after the fade.
                fadeOutAndRun(binding.root, Runnable {
                    advanceStep()
                })
            }
            2 -> {
                step = 4

                // Sent before the score check below, so a content score of 0 is first replaced by
                // the overall score. For example, overall 3 with no content star gives content 3,
                // which then shows the content reasons.
                sendRating(false)

                var good = false
                binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_next)

                for (sv in starViews) {
                    // A star tap here stores the content score (`fillStars` sees step 4). After
                    // the star animation it points Next at `advanceStep`.
                    sv.setSafeOnClickListener {
                        onStarClicked(it) {
                            good = true
                            binding.btnPositive.setSafeOnClickListener { advanceStep() }
                        }
                    }
                }


                // Scores of 1 to 3 ask why; 4 or 5 skips straight to the final button.
                if (orderRating.content.score < 4) {
                    good = true
                    showReasons(contentReasons, "content")
                }
                else
                    showFinalStep()
            }
            3 -> {
                step = 5
                // Shrink step: target = min(list height + sheet height, 190dp), plus the bottom
                // space height and 18 pixels. For example, if 190dp comes to 380px, with a list of
                // 100, a sheet of 200 and bottom space of 40, the target is 300 + 40 + 18 = 358.
                sheetHeight = binding.root.height
                val views = listOf(binding.reasonsTitle,
                    binding.scrollViewForList,
                    binding.btnPositive,
                    binding.border,
                    binding.bottomSpace)

                for (sv in starViews) {
                    sv.setSafeOnClickListener {
                        // Star taps now store the service score (`fillStars` sees step 5) and then
                        // show the final button.
                        onStarClicked(it) { showFinalStep() }
                    }
                }

                val targetHeight = dpToPx(190)
                hideViews(views)
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val listHeight = getListHeight(views)
                        var targetSheetHeight = targetHeight
                        if (listHeight + sheetHeight < targetHeight)
                            targetSheetHeight = listHeight + sheetHeight

                        targetSheetHeight += binding.bottomSpace.height + 18

                        animateSheetHeight(sheetHeight, targetSheetHeight, callback = {showViews(views)})
                    }
                })
            }
            4 -> {
                step = 6
                // Resends with any content score or reason chosen so far, filling a service score
                // of 0 from overall first.
                sendRating(false)

                var good = false
                binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_next)

                for (sv in starViews) {
                    sv.setSafeOnClickListener {
                        onStarClicked(it) {
                            good = true
                            binding.btnPositive.setSafeOnClickListener { advanceStep() }
                        }
                    }
                }
                // Same rule as content: a service score under 4 asks for a store-experience
                // reason.
                if (orderRating.service.score < 4) {
                    good = true
                    showReasons(serviceReasons, "service")
                }
                else
                    showFinalStep()

            }
            5 -> {
                // Both the service step and the positive reasons step lead to the bag-contents
                // comment with `step` at 8.
                step = 8
                showReasonStep()
            }
            6 -> {
                step = 8
                showReasonStep()
            }
            7 -> {
                // Last advance, reached from the comment's submit button: sends with `finish` true
                // and closes. `step` stays 8.
                sendRating(true)
                dismiss()
            }
        }
    }

    /**
     * Rebuilds the list as single-choice tags for `reasons`. A tap unchecks every tag, checks the
     * tapped one, enables Next and stores the reason under `signature`. Only "content" and
     * "service" store anything; other signatures just check the tag.
     */
    fun showReasons(reasons: ArrayList<RatingReason>, signature: String) {
        val reasonViews = ArrayList<BadOrderRatingTag>()

        // Clears earlier tags, so the content list never stays under the service list.
        binding.reasonsList.removeAllViewsInLayout()

        sheetHeight = binding.root.height
        val views = listOf(binding.reasonsTitle, binding.scrollViewForList, binding.btnPositive, binding.border, binding.bottomSpace)

        for (reason in reasons) {
            val tag = BadOrderRatingTag(context)
            tag.reason = reason
            binding.reasonsList.addView(tag)
            reasonViews.add(tag)
            tag.setSafeOnClickListener {
                reasonViews.forEach{ r -> r.setChecked(false)}
                tag.setChecked(true)
                binding.btnPositive.isEnabled = true

                if (signature == "content")
                    selectedContentReason = tag.reason
                else if (signature == "service")
                    selectedServiceReason = tag.reason
            }
        }

        val targetHeight = dpToPx(680)

        // Pins the peek height to the current height so the animation starts from where the sheet
        // is.
        bottomSheetBehavior.peekHeight = sheetHeight

        makeInvisible(views)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Target = max(list height + sheet height, 680dp). For example, if 680dp comes to
                // 1360px, a list of 600 on a sheet of 400 gives 1000, raised to 1360.
                val listHeight = getListHeight(views)
                targetSheetHeight = listHeight + sheetHeight

                if (targetSheetHeight < targetHeight)
                    targetSheetHeight = targetHeight

                animateSheetHeight(sheetHeight, targetSheetHeight, callback = {
                    showViews(views)
                    var screenHeight = getScreenHeight(activity.windowManager)

                    // Shrink the reasons list so the sheet fits on the screen
                    if (screenHeight < targetSheetHeight) {
                        // When the target overflows the screen, the scroll view loses the
                        // overflow. For example, target 1500, screen 1400 and list 600 give a
                        // height of 500.
                        val layoutParams = binding.scrollViewForList.layoutParams
                        layoutParams.height =
                            binding.reasonsList.height - (targetSheetHeight - screenHeight)
                        binding.scrollViewForList.layoutParams = layoutParams
                    }

                })
            }
        })
    }

    /**
     * Comment screen: hides the stars and reasons, shows the bag-contents field and a Submit
     * button, grows the sheet to fit, then focuses the field with the keyboard.
     */
    private fun showReasonStep() {
        val addComment = listOf(binding.border, binding.reasonsTitle, binding.scrollViewForList, binding.btnNegative)

        val requestComment = listOf(binding.topSpace,
            binding.title,
            binding.bodyText,
            binding.bagContentsScope,
            binding.btnPositive,
            binding.bottomSpace)

        binding.title.text = context.getString(R.string.ratingview_what_did_you_get_bottomsheet_title)
        binding.bodyText.text = context.getString(R.string.ratingview_what_did_you_get_bottomsheet_subtitle)

        binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_submit)
        binding.btnPositive.setSafeOnClickListener {
            // Blank input leaves any description already on `orderRating` untouched.
            if (!binding.editBagContents.text.isNullOrEmpty())
                orderRating.bagContentsDescription = binding.editBagContents.text.toString()
            advanceStep()
        }

        sheetHeight = binding.root.height

        hideStars()
        hideViews(addComment)
        makeInvisible(requestComment)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Height of the shown views plus the 32dp margin.
                targetSheetHeight = getListHeight(requestComment) + sheetMargin
                animateSheetHeight(sheetHeight, targetSheetHeight, callback = {fadeInViews(requestComment)})
            }
        })

        binding.editBagContents.requestFocus()
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.let {
            // `SHOW_IMPLICIT` only asks for the keyboard; the system may decline to show it.
            it.showSoftInput(binding.editBagContents, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Reveals only the Next button, growing the sheet by its height plus the bottom space. For
     * example, 500 + 120 + 40 gives 660.
     */
    private fun showFinalStep() {
        val thanks = listOf(binding.btnPositive)

        sheetHeight = binding.root.height

        makeInvisible(thanks)
        // Hiding alone lays nothing out again; the listener below waits for that pass.
        binding.root.requestLayout()

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                targetSheetHeight = sheetHeight + getListHeight(thanks) + binding.bottomSpace.height

                animateSheetHeight(sheetHeight, targetSheetHeight, { fadeInViews(thanks) })
            }
        })
    }

    private fun sendRating(finishActivity: Boolean) {
        // Zero means unrated; an overall score of 2 with content 0 sends content 2. These writes
        // stay on `orderRating`, so later checks in `advanceStep` see them.
        if (orderRating.content.score == 0)
            orderRating.content.score = orderRating.overall.score

        if (orderRating.service.score == 0)
            orderRating.service.score = orderRating.overall.score

        // The request runs in the caller's scope, so the dialog does not wait for it. Each call
        // launches its own request.
        scope.launch {
            suspend fun rate() {
                val api = ApiClient.getInstance().getService()
                // A refused rating is a failure too, so it is never taken as sent.
                val response = api.rateOrder(order.orderId, orderRating)
                // Turns a non-success response into an exception, so it takes the same 401 check
                // and error path as a thrown failure.
                if (!response.isSuccessful) throw HttpException(response)
            }

            try {
                // Refreshes the session first, so an expired session need not cost a failed
                // request.
                TokenRefresher.refreshIfNeeded()

                try {
                    rate()
                } catch (ex: Exception) {
                    // Retry once after refreshing the session on 401
                    if (ex.isHttpError(401)) {
                        // Retries once after a successful refresh. A second failure, or a failed
                        // refresh, goes to the outer catch.
                        val ok = TokenRefresher.refresh()
                        if (ok)
                            rate()
                        else
                            throw ex
                    } else
                        throw ex
                }

                // Listener calls and `setResult` run on the main thread.
                withContext(Dispatchers.Main) {
                    finishRating(finishActivity)
                }
            } catch (t: Throwable) {
                // Catches failures from the refresh, the request and `finishRating` alike, and
                // shows them to the user.
                showError(context, t)
            }
        }
    }

    /**
     * Runs after every successful send, so the listener and the activity result are updated each
     * time. Analytics are logged only when `finish` is true.
     */
    private fun finishRating(finish: Boolean){
        // Notify listener
        if (isPositiveFlow) {
            listener.onPositiveRatingSent(orderRating.overall.score == 5);
        }
        else {
            // The second flag is true only when the chosen content reason is "not fresh".
            listener.onRatingCompleted(true, selectedContentReason == RatingReason.CONTENT_NOT_FRESH);
        }

        if (finish) {
            // The three scores are always present; the reasons, positive feedback and source are
            // added only when set.
            var params: Map<String, Any?> = mapOf(
                "Overall" to orderRating.overall.score,
                "Content" to orderRating.content.score,
                "Service" to orderRating.service.score)

            if (selectedContentReason != null)
                params =  params + ("Content_Reason" to selectedContentReason?.reasonValue)

            if (selectedServiceReason != null)
                params = params + ("Service_Reason" to selectedServiceReason?.reasonValue)

            // Skipped when no good reason was ever chosen.
            if (isNotNullNorEmpty(getPositiveFeedback()))
                params = params + ("Positive_Feedback" to getPositiveFeedback())

            if (!source.isNullOrEmpty())
                params = params + ("Source" to source)

            Analytics.tracker.trackEventWithParams(AnalyticsEvent.CORE_PURCHASE_RATED, params)
        }

        // Return result
        val orderId = order.orderId
        // The result always carries `orderId`; the remaining extras depend on `isRedeemed`.
        val returnIntent = Intent()
        returnIntent.putExtra("orderId", orderId)

        if (isRedeemed) {
            returnIntent.putExtra("orderState", OrderState.REDEEMED)
            // Redeemed orders return code 130 with the state; the rest return 128 with the overall
            // score.
            activity.setResult(130, returnIntent)
        }
        else {
            returnIntent.putExtra("overallRating", orderRating.overall.score)
            activity.setResult(128, returnIntent)
        }
    }

    /**
     * Removes all five stars from the layout.
     */
    private fun hideStars() {
        for(star in starViews)
            star.visibility = View.GONE
    }

    /**
     * Steps 3 and 4 store the content score, steps 5 and 6 the service score, and any other step
     * stores nothing. Stars light in turn with a small pulse, and `callback` runs after them. For
     * rating 3, stars one to three light at 110, 120 and 130 ms, and `callback` runs at 330 ms.
     */
    private fun fillStars(rating: Int, callback:() -> Unit) {
        when (step - 1) {
            2 -> orderRating.content.score = rating
            3 -> orderRating.content.score = rating
            4 -> orderRating.service.score = rating
            5 -> orderRating.service.score = rating
        }

        var time = 100L
        for (i in 0 until rating) {
            time += 10
            Handler(Looper.getMainLooper()).postDelayed({
                starViews[i].setImageResource(R.drawable.star_selected)
                val starScaleAnim = ScaleAnimation(0.87F, 1.0F, 0.87F, 1.0F, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5F, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5F)
                starScaleAnim.duration = 80
                starScaleAnim.repeatCount = 1
                // 2 is `Animation.REVERSE`, so the pulse grows and then shrinks back.
                starScaleAnim.repeatMode = 2
                starViews[i].startAnimation(starScaleAnim)
                starViews[i].setImageResource(R.drawable.star_selected)
            }, time)
        }

        // Deselected at once rather than delayed, so lowering the rating dims the upper stars
        // immediately.
        for (i in rating until starViews.size)
            starViews[i].setImageResource(R.drawable.star_deselected)

        // Waits 200 ms past the last star before the step moves on.
        Handler(Looper.getMainLooper()).postDelayed({ callback() }, time + 200)
    }

    /**
     * Reading this creates the list on first use; it starts empty.
     */
    fun getPositiveFeedback(): ArrayList<String> {
        return positiveFeedback.value
    }
}

/** The chosen good reasons as a list, under the name PositiveReasonsClick uses (the sheet's own field holds them lazily). */
val RatingBottomSheet.positiveFeedback: ArrayList<String> get() = getPositiveFeedback()

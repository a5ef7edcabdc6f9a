package models

import com.app.tgtg.R

/** Why an order got its rating: the content and store reasons of a low one, the good reasons of a high one. */
enum class RatingReason(val textRes: Int) {
    CONTENT_NOTHING_IN_PARTICULAR(R.string.rating_reason_content_nothing_in_particular),
    CONTENT_NOT_ENOUGH_FOOD(R.string.rating_reason_content_not_enough_food),
    CONTENT_NOT_ENOUGH_VARIETY(R.string.rating_reason_content_not_enough_variety),
    CONTENT_NOT_FRESH(R.string.rating_reason_content_not_fresh),
    CONTENT_BAD_TASTE(R.string.rating_reason_content_bad_taste),
    CONTENT_EXPECTED_SOMETHING_ELSE(R.string.rating_reason_content_expected_something_else),
    CONTENT_OTHER_REASON(R.string.rating_reason_content_other_reason),
    STOREEXPERIENCE_NOTHING_IN_PARTICULAR(R.string.rating_reason_storeexperience_nothing_in_particular),
    STOREEXPERIENCE_UNTRAINED_STAFF(R.string.rating_reason_storeexperience_untrained_staff),
    STOREEXPERIENCE_FELT_UNWELCOME(R.string.rating_reason_storeexperience_felt_unwelcome),
    STOREEXPERIENCE_SWIPING_CONFUSION(R.string.rating_reason_storeexperience_swiping_confusion),
    STOREEXPERIENCE_LONG_WAIT(R.string.rating_reason_storeexperience_long_wait),
    STOREEXPERIENCE_BAD_PACKING(R.string.rating_reason_storeexperience_bad_packing),
    STOREEXPERIENCE_OTHER_REASON(R.string.rating_reason_storeexperience_other_reason),
    GOOD_RATING_REASON_GREAT_VALUE(R.string.rating_reason_good_rating_reason_great_value),
    GOOD_RATING_REASON_GREAT_AMOUNT(R.string.rating_reason_good_rating_reason_great_amount),
    GOOD_RATING_REASON_DELICIOUS_FOOD(R.string.rating_reason_good_rating_reason_delicious_food),
    GOOD_RATING_REASON_FRIENDLY_STAFF(R.string.rating_reason_good_rating_reason_friendly_staff),
    GOOD_RATING_REASON_GREAT_VARIETY(R.string.rating_reason_good_rating_reason_great_variety),
    GOOD_RATING_REASON_QUICK_COLLECTION(R.string.rating_reason_good_rating_reason_quick_collection);

    /** The reason as analytics reports it. */
    val reasonValue: String get() = name
}

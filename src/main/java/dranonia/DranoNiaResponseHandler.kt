/*
 * Fills the CO2e-saved screen from a Co2eSavedResponse. It hides the loading view, swaps the empty
 * layout for the content, writes the returned total into the stored impact, then formats each row
 * through the activity's string resources. The total shows in pounds via Co2eFormatter.toPounds
 * for an imperial locale and in kilograms otherwise. The shower duration picks one of three
 * layouts, depending on which of its hours and minutes are zero.
 */
package dranonia

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedActivity
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import formatting.Co2eFormatter
import app.formatting.NumberFormatting
import kotlin.jvm.internal.Lambda
import preferences.AppPreferences
import java.text.NumberFormat

class DranoNiaResponseHandler(@JvmField val activity: Co2eSavedActivity) :
    Lambda<Unit>(1), (Co2eSavedResponse) -> Unit {

    override fun invoke(response: Co2eSavedResponse) {
        // Switches the screen from its loading or empty look to the content, and shows the toolbar
        // action button.
        activity.loadingView().hide()
        val binding = activity.binding
        binding.contentLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.toolbar.actionButton.visibility = View.VISIBLE

        val dranoNiaValue = response.dranoNiaValue
        // Loads the stored impact, changes only dranoNia and saves it back, so its other fields
        // carry over.
        val impact = AppPreferences.loadImpact()
        impact.dranoNia = dranoNiaValue
        AppPreferences.saveImpact(impact)

        val savedValueText = binding.summary.valueText
        val formattedDranoNia = if (NumberFormatting.isImperialLocale()) {
            String.format(activity.getString(R.string.co2e_saved_lb_value), Co2eFormatter.toPounds(dranoNiaValue))
        } else {
            String.format(activity.getString(R.string.co2e_saved_kg_value), dranoNiaValue)
        }
        savedValueText.text = formattedDranoNia

        // Electricity gets both visible text and a separate spoken description from its own
        // voice-over string.
        val electricityText = binding.electricityRow.valueText
        electricityText.text = String.format(
            activity.getString(R.string.co2e_saved_electricity_value),
            response.savedElectricity?.value
        )
        electricityText.contentDescription = String.format(
            activity.getString(R.string.voice_over_co2e_saved_electricity_value),
            response.savedElectricity?.value
        )

        // NumberFormat.getInstance() uses the default locale, so 1234 shows as 1,234 in US English
        // and 1.234 in German.
        binding.phoneChargesRow.valueText.text =
            NumberFormat.getInstance().format(response.savedSmartPhoneCharges?.value)

        binding.coffeeRow.valueText.text =
            NumberFormat.getInstance().format(response.savedCupsOfCoffee?.value)

        val hotShowerText = binding.hotShowerRow.valueText
        // Show only minutes when the hours are zero, only hours when the minutes are zero, else both
        if (response.savedHotShower?.valueHour == 0) {
            hotShowerText.text = String.format(
                activity.getString(R.string.co2e_saved_phone_charges_value_minutes),
                response.savedHotShower?.valueMinute
            )
            // Uses the plural voice-over string only above 1; a value of 1, or 0 when hours and
            // minutes are both zero, gets the singular string.
            val minutes = response.savedHotShower?.valueMinute!!
            hotShowerText.contentDescription = String.format(
                activity.getString(if (minutes > 1) R.string.voice_over_minutes else R.string.voice_over_minute),
                response.savedHotShower?.valueMinute
            )
        } else if (response.savedHotShower?.valueMinute == 0) {
            hotShowerText.text = String.format(
                activity.getString(R.string.co2e_saved_phone_charges_value_hours),
                response.savedHotShower?.valueHour
            )
            val hours = response.savedHotShower?.valueHour!!
            hotShowerText.contentDescription = String.format(
                activity.getString(if (hours > 1) R.string.voice_over_hours else R.string.voice_over_hour),
                response.savedHotShower?.valueHour
            )
        } else if (response.savedHotShower != null) {
            // Reached only when hours and minutes are both non-zero; a null savedHotShower matches
            // no branch, leaving the text as it was.
            hotShowerText.text = String.format(
                activity.getString(R.string.co2e_saved_phone_charges_value_hours_and_minutes),
                response.savedHotShower?.valueHour,
                response.savedHotShower?.valueMinute
            )
            // Spoken form joins the two unit descriptions with a space, so 2 h 1 min gives the
            // plural hours string, a space, then the singular minute string.
            val spokenText = StringBuilder()
            val numberOfHours = response.savedHotShower?.valueHour!!
            val hoursDescription = String.format(
                activity.getString(if (numberOfHours > 1) R.string.voice_over_hours else R.string.voice_over_hour),
                response.savedHotShower?.valueHour
            )
            spokenText.append(hoursDescription).append(' ')
            val numberOfMinutes = response.savedHotShower?.valueMinute!!
            val minutesDescription = String.format(
                activity.getString(if (numberOfMinutes > 1) R.string.voice_over_minutes else R.string.voice_over_minute),
                response.savedHotShower?.valueMinute
            )
            hotShowerText.contentDescription = spokenText.append(minutesDescription).toString()
        }
    }
}

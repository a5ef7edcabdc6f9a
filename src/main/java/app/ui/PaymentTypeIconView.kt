package app.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

/** The icon of one accepted payment type. */
class PaymentTypeIconView(context: Context, @DrawableRes iconRes: Int) : AppCompatImageView(context) {
    init {
        setImageResource(iconRes)
    }
}

package app.share

import android.graphics.drawable.Drawable

/** An app activity a picture can be shared to: its icon and label, and the activity's class name. */
data class ShareTarget(val icon: Drawable, val label: String, val activityName: String)

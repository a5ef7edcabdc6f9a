package app.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng

/** The drawable drawn at its own size (1 x 1 px when it has none) as a marker picture. */
fun Drawable.toIcon(): BitmapDescriptor {
    val bitmap = Bitmap.createBitmap(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    setBounds(0, 0, bitmap.width, bitmap.height)
    draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

fun LatLngInfo.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toLatLngInfo(): LatLngInfo = LatLngInfo(latitude, longitude)

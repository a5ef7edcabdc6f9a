package slider

/** Told when the user starts dragging slider [S] and when its value changes. */
interface SliderListener<S> {
    fun onStartTrackingTouch(slider: S)

    fun onValueChange(slider: S)
}

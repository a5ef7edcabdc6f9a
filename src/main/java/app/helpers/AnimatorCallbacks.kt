package app.helpers

/** An animator listener that runs onEnd when its animation ends: utils.SimpleAnimatorListener. */
typealias AnimatorCallbacks = utils.SimpleAnimatorListener

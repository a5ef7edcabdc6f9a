package helpers

/** Runs onEnd when the animation it listens to ends: utils.SimpleAnimatorListener. */
typealias SimpleAnimatorListener = utils.SimpleAnimatorListener

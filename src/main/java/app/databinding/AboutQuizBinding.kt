package app.databinding

/** The name the given code imports for AboutQuizBinding. */
typealias AboutQuizBinding = databinding.AboutQuizBinding

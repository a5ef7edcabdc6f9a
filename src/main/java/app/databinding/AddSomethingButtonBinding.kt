package app.databinding

/** The binding under the name the add-something button imports. */
typealias AddSomethingButtonBinding = databinding.AddSomethingButtonBinding

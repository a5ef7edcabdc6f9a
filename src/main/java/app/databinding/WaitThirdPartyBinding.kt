package app.databinding

/** The name the given code imports for WaitThirdPartyBinding. */
typealias WaitThirdPartyBinding = databinding.WaitThirdPartyBinding

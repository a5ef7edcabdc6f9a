package com.app.tgtg.databinding

/** The name the given code imports for MnuAboutFragmentBinding. */
typealias MnuAboutFragmentBinding = databinding.MnuAboutFragmentBinding

package com.app.tgtg.databinding

/** The name the given code imports for OrderViewManufacturerContainerBinding. */
typealias OrderViewManufacturerContainerBinding = databinding.OrderViewManufacturerContainerBinding

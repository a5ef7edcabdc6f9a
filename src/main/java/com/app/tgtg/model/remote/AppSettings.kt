package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/**
 * Reply of the unauthorised app-settings call. Nothing in the app reads a field of it yet, so every
 * key of the reply is skipped.
 */
@Serializable
class AppSettings

package com.app.tgtg.model.remote

import kotlinx.serialization.json.Json

/**
 * The Json the models' own toJson/fromJson helpers use. Keys the class does not know are skipped,
 * and missing keys take the property defaults.
 */
internal val modelJson = Json { ignoreUnknownKeys = true }

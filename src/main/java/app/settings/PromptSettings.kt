package app.settings

import app.experiments.ExperimentManager

/** How new users meet the favourite prompt after choosing a location: the user's variant of that experiment. */
class PromptSettings {
    /** "Prompt" (the default) shows the favourite prompt; other variants go to the consent screen. */
    fun getMode(): String = ExperimentManager.variantOf(EXPERIMENT) ?: "Prompt"

    companion object {
        const val EXPERIMENT = "favourite_prompt"

        @JvmField
        val instance = PromptSettings()
    }
}

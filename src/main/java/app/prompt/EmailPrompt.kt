package app.prompt

/** A view that asks for an email and reports to its presenter. */
interface EmailPrompt {
    fun setPresenter(presenter: EmailPromptPresenter)
}

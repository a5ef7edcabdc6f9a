package app.userdata

/** The checkout's session, shared by the checkout view models. */
class SessionStore

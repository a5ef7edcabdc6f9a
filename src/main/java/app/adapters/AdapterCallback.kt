package app.adapters

/** What a list adapter reports back to its screen; each screen's callback adds its own events. */
interface AdapterCallback

package state

/** Why a screen shows no content, with the action its error view offers where it has one. */
sealed class FetchState {
    object NoConnection : FetchState()
    object GenericError : FetchState()
    object NoResultsFilter : FetchState()
    object NoResultsLocation : FetchState()
    object NoLocationSelected : FetchState()
    object EmptyState : FetchState()
    class NetworkError(val action: (() -> Unit)? = null) : FetchState()
    class Empty(val action: () -> Unit) : FetchState()
    class Retry(val action: () -> Unit) : FetchState()
    class LocationNeeded(val action: () -> Unit) : FetchState()
}

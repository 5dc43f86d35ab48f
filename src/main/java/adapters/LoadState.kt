package adapters

/** Loading state of a view model's request. */
enum class LoadState {
    LOADING,
    FINISHED
}

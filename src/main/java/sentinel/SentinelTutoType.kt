package sentinel

/**
 * Which sentinel tutorial to open (extra_sentinel_tuto_type); STEPS, the how-it-works steps, is
 * the default.
 */
enum class SentinelTutoType {
    STEPS
}

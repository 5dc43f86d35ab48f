package model

/** Which info page InfoActivity shows; travels as the "extra_info_about" extra. */
enum class InfoType {
    NIGHT,
    SENTINEL,
    SOS
}

package model

/** The service a screen is about; travels between screens as the "extra_service_type" extra. */
enum class ServiceType {
    SOS,
    SENTINEL,
    ALARM,
    PREVALERT
}

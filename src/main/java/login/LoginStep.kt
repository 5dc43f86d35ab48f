package login

/** The registration sub-screen: phone and code first, then name and e-mail. */
enum class LoginStep {
    PHONE_AND_CODE,
    NAME
}

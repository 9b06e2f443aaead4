package sdk.auth.core.account.idp

/** The sign-in service a login goes through; UserConfig stores it by [key]. */
abstract class IdentityProvider(val key: String) {
    companion object {
        /** A key never stored, or an unknown one, gives PAYCO. */
        @JvmStatic
        fun from(key: String?): IdentityProvider =
            if (key == WebIdentityProvider.instance.key) WebIdentityProvider.instance else PaycoIdentityProvider.instance
    }
}

class PaycoIdentityProvider private constructor() : IdentityProvider("payco") {
    companion object {
        @JvmField
        val instance = PaycoIdentityProvider()
    }
}

class WebIdentityProvider private constructor() : IdentityProvider("web") {
    companion object {
        @JvmField
        val instance = WebIdentityProvider()
    }
}

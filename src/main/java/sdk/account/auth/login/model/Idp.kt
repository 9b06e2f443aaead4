package sdk.account.auth.login.model

/** The identity provider of a login, the type UserConfig stores. */
typealias Idp = sdk.auth.core.account.idp.IdentityProvider

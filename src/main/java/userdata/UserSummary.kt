/*
 * A serializable model of the backend's user data, with nested subscription and property types.
 * Every field after profiles is optional and defaults to null.
 */
package userdata

import kotlinx.serialization.Serializable

/**
 * What the backend says about the user, turned into analytics user properties by
 * UserPropertiesBuilder.
 */
@Serializable
data class UserSummary(
    val userId: String,
    val userPseudoId: String,
    val installTime: Long,
    val profileCount: Int,
    val profiles: List<ProfileSummary>,
    val subscription: Subscription? = null,
    val permission: String? = null,
    val properties: List<Property>? = null,
    val extraProperties: Map<String, String>? = null,
) {
    @Serializable
    data class Subscription(val plan: Plan, val id: String, val provider: Provider? = null)

    @Serializable
    data class Property(val name: String, val value: String?)

    enum class Plan { WEEKLY, MONTHLY, YEARLY }

    enum class Provider { GOOGLE_PLAY, APP_STORE }
}

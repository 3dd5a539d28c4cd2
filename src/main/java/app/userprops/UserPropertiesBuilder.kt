/*
 * Builds a flat property map from a UserSummary, or returns null when there is no summary. It
 * starts with the subscription group, then merges the permission properties and the named custom
 * properties. Next come the identity fields, with the install time formatted in UTC and the
 * profiles encoded as a JSON array. Extra properties are merged last, with mergeGroups applied at
 * each step.
 */
package app.userprops

import app.ui.common.AppUiUtils
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import userdata.ProfileSummary
import userdata.UserSummary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object UserPropertiesBuilder {
    // The pattern marks the time as UTC, so the formatter has to use UTC as well
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * installTime is read as epoch milliseconds, so 0 becomes "install_at" = 1970-01-01T00:00:00Z.
     */
    fun buildUserProperties(summary: UserSummary?): Map<String, Any?>? {
        // A null summary yields null rather than an empty map.
        if (summary == null) return null

        // submidding is null without a subscription, so the first mergeGroups call can receive
        // null. Plan and provider names are lowercased, so a plan named PREMIUM is stored as
        // premium, and a missing provider stores null.
        val submidding = summary.subscription?.let { sub ->
            mapOf(
                AppUiUtils.joinIdentifier("user_sub", "pro") to sub.plan.name.lowercase(),
                AppUiUtils.joinIdentifier("user_sub", "id") to sub.id,
                AppUiUtils.joinIdentifier("user_sub", "provider") to sub.provider?.name?.lowercase()
            )
        }

        // Each step merges the next group of properties into the result built so far
        return mergeGroups(
            mergeGroups(
                mergeGroups(
                    mergeGroups(submidding, propertyGroup("permission", summary.permission)),
                    summary.properties?.associate { it.name to it.value }
                ),
                mapOf(
                    "user_id" to summary.userId,
                    "user_pseudo_id" to summary.userPseudoId,
                    "install_at" to isoDateFormat.format(Date(summary.installTime)),
                    "profile_count" to summary.profileCount,
                    "profile" to Json.encodeToString(
                        ListSerializer(ProfileSummary.serializer()),
                        summary.profiles
                    )
                )
            ),
            summary.extraProperties?.mapValues { (_, json) -> json }?.toMap()
        )
    }
}

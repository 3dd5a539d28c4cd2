/*
 * Checks that buildUserProperties flattens a user summary into one map of analytics properties.
 * The fixed identity entries override an earlier duplicate key, so the old user_id from properties
 * loses. Absent optional groups add no keys, and a null summary gives null. The default locale is
 * swapped for the test and restored in finally, so later tests in the same process keep theirs.
 */
package app.userprops

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import userdata.ProfileSummary
import userdata.UserSummary
import java.util.Locale

class UserPropertiesBuilderTest {
    @Test
    fun summaryBecomesOneMapWithLaterGroupsWinning() {
        val saved = Locale.getDefault()
        // a locale with its own digits must not change install_at
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            val summary = UserSummary(
                userId = "u1",
                userPseudoId = "p1",
                installTime = 86_400_000L,
                profileCount = 1,
                profiles = listOf(ProfileSummary("a")),
                subscription = UserSummary.Subscription(UserSummary.Plan.YEARLY, "sub-1"),
                permission = "granted",
                properties = listOf(UserSummary.Property("theme", "dark"), UserSummary.Property("user_id", "old")),
                extraProperties = mapOf("campaign" to "spring"),
            )
            // An installTime of 86 400 000 ms is exactly one day after the epoch and must be
            // formatted as UTC with ASCII digits. The profiles become one JSON string, and the
            // subscription group still adds user_sub_provider, with a null value.
            assertEquals(
                mapOf(
                    "user_sub_pro" to "yearly", "user_sub_id" to "sub-1", "user_sub_provider" to null,
                    "permission" to "granted", "theme" to "dark",
                    "user_id" to "u1", "user_pseudo_id" to "p1", "install_at" to "1970-01-02T00:00:00Z",
                    "profile_count" to 1, "profile" to """[{"id":"a"}]""",
                    "campaign" to "spring",
                ),
                UserPropertiesBuilder.buildUserProperties(summary),
            )
            // without the optional groups only the fixed entries are left
            assertEquals(
                setOf("user_id", "user_pseudo_id", "install_at", "profile_count", "profile"),
                UserPropertiesBuilder.buildUserProperties(UserSummary("u1", "p1", 0, 0, emptyList()))!!.keys,
            )
            assertNull(UserPropertiesBuilder.buildUserProperties(null))
        } finally {
            Locale.setDefault(saved)
        }
    }
}

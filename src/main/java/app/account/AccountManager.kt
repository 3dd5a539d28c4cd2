package app.account

import prefs.UserPrefs

/** The signed-in account of this device. */
class AccountManager(private val userPrefs: UserPrefs) {
    /** Forgets the user: the user id and everything else kept for the user. */
    fun signOut() {
        userPrefs.prefs.edit().clear().commit()
    }
}

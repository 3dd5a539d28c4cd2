package effects

import androidx.navigation.NavController

/** A disposable effect tied to [navController]; [kind] says which. */
class NavDisposable(val navController: NavController, val kind: Int)

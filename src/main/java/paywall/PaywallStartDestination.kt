package paywall

import F0.N0_2
import R8.g_2
import R8.n_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import start.PaywallStartScreen

object PaywallStartDestination : VeltenixSession, n_2 {
    override val route: String = "paywall_start_destination"

    override val name: String = "paywall_start_destination"

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override val arguments: List<Nothing>
        get() = emptyList()

    /**
     * A fixed style, so no runtime assignment is needed here.
     */
    override val style: g_2
        get() = R8.b_2.c

    @Composable
    override fun N0_2.Content() {
        PaywallStartScreen()
    }

    /**
     * There are no arguments, so nothing is read and a null bundle is accepted.
     */
    override fun fromBundle(bundle: Bundle?) {
    }
}

/*
 * Describes the start paywall destination: a fixed route with no arguments or deep links and the
 * default style. Being its own Direction, it can be navigated to directly, and fromBundle reads
 * nothing.
 */
package paywall

import F0.N0_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import start.PaywallStartScreen

object PaywallStartDestination : VeltenixSession, Direction {
    override val route: String = "paywall_start_destination"

    override val name: String = "paywall_start_destination"

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override val arguments: List<Nothing>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    override fun N0_2.Content() {
        PaywallStartScreen()
    }

    override fun fromBundle(bundle: Bundle?) {
    }
}

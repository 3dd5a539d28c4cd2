package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.nav.bindings.ResultNavigationBindings
import billing.BillingRepository
import com.ramcosta.composedestinations.result.ResultBackNavigator
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.first
import paywall.PaywallResult
import savedstate.fromSavedState
import veltenix.app.feature.paywall.paywall01.Paywall01InputParams
import veltenix.app.R
import viewmodels.PaywallViewModel
import javax.inject.Inject

@HiltViewModel
class Paywall01ScreenModel @Inject constructor(val billingRepository: BillingRepository, savedStateHandle: SavedStateHandle) : ViewModel() {
    /** What the screen that opened the paywall gave it; it comes back with a purchase. */
    val payload: Parcelable? = savedStateHandle.fromSavedState<Paywall01InputParams>().parcelablePayload
}

/**
 * The paywall: once the user has bought premium it hands back Purchased (with the payload it was
 * opened with, if any); Close hands back Cancelled.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun Paywall01Screen(navigator: PaywallViewModel) {
    val back = (navigator as ResultNavigationBindings).resultNavigator as ResultBackNavigator<PaywallResult>
    val model = hiltViewModel<Paywall01ScreenModel>()
    LaunchedEffect(Unit) {
        model.billingRepository.purchased.first { it }
        back.navigateBack(model.payload?.let { PaywallResult.PurchasedWith(it) } ?: PaywallResult.Purchased)
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.paywall_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.paywall_message))
        TextButton(onClick = { back.navigateBack(PaywallResult.Cancelled) }) { Text(stringResource(R.string.close)) }
    }
}

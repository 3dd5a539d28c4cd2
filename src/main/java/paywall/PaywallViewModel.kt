package paywall

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.navigation.StateUpdateFunction
import app.nav.bindings.ResultNavigationBindings
import app.util.toSubscriptionPeriod
import app.veltenix.dispatch.DispatchLambda
import billing.BillingRepository
import billing.PlayBillingService
import com.android.billingclient.api.ProductDetails
import com.ramcosta.composedestinations.result.ResultBackNavigator
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.ui.DialogResult
import items.Item
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paywallnav.PaywallNavigator
import paywallstate.PaywallState
import pricing.PriceDetailsState
import savedstate.fromSavedState
import veltenix.app.feature.paywall.paywall01.Paywall01InputParams
import javax.inject.Inject

/** What the user does on the paywall. */
sealed interface PaywallAction {
    data class BottomSheetVisibilityChanged(val visible: Boolean) : PaywallAction

    data class ProductSelected(val productId: String) : PaywallAction

    /** Continue: the chosen product's purchase sheet opens. */
    object ContinueClicked : PaywallAction

    object BuyClicked : PaywallAction

    object CloseClicked : PaywallAction
}

/** What the paywall asks its screen and navigator to do. */
sealed interface PaywallEffect {
    object ShowBottomSheet : PaywallEffect

    object HideBottomSheet : PaywallEffect

    /** Leaves the paywall with [result] for the screen that opened it. */
    data class Close(val result: PaywallResult) : PaywallEffect
}

/**
 * The paywall: the products of the Play billing service with their prices, the first one chosen. Buying runs
 * the purchase flow; once the user has premium the paywall closes with Purchased (and the payload it was opened
 * with), and close or back (with the sheet hidden) closes it with Cancelled.
 */
@HiltViewModel
class PaywallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val billingRepository: BillingRepository,
) : ViewModel() {
    private val inputParams: Paywall01InputParams = savedStateHandle.fromSavedState()

    private val products: List<ProductDetails> = PlayBillingService.products

    private val mutableState = MutableStateFlow(
        PaywallState(
            items = products.mapIndexed { index, product -> Item(product.productId, index == 0) },
            prices = products.associate { it.productId to it.toPriceInfo() },
            type = inputParams.paywallType,
        ),
    )
    val state: StateFlow<PaywallState> = mutableState

    private val effectChannel = Channel<PaywallEffect>(Channel.BUFFERED)
    val effects: Flow<PaywallEffect> = effectChannel.receiveAsFlow()

    private var isBottomSheetVisible = false

    init {
        viewModelScope.launch {
            billingRepository.purchased.first { it }
            val payload: Parcelable? = inputParams.parcelablePayload
            effectChannel.send(PaywallEffect.Close(payload?.let { PaywallResult.PurchasedWith(it) } ?: PaywallResult.Purchased))
        }
    }

    fun onAction(action: PaywallAction) {
        when (action) {
            is PaywallAction.BottomSheetVisibilityChanged -> isBottomSheetVisible = action.visible
            is PaywallAction.ProductSelected ->
                mutableState.update { DispatchLambda(Item(action.productId, true), 19).invoke(it) as PaywallState }
            PaywallAction.ContinueClicked -> effectChannel.trySend(PaywallEffect.ShowBottomSheet)
            PaywallAction.BuyClicked -> buy()
            PaywallAction.CloseClicked -> effectChannel.trySend(PaywallEffect.Close(PaywallResult.Cancelled))
        }
    }

    private fun buy() {
        val productId = mutableState.value.items.firstOrNull { it.isSelected }?.id ?: return
        mutableState.update { StateUpdateFunction(10).invoke(it) as PaywallState }
        viewModelScope.launch {
            PlayBillingService.launchBillingFlow(productId)
            mutableState.update { StateUpdateFunction(12).invoke(it) as PaywallState }
        }
    }

    /** Back hides the purchase sheet, or else leaves the paywall. */
    fun onBackPressed() {
        effectChannel.trySend(if (isBottomSheetVisible) PaywallEffect.HideBottomSheet else PaywallEffect.Close(PaywallResult.Cancelled))
    }

    /** The answer of a dialog the paywall opened: a retry buys again. */
    fun onPurchaseResult(result: Any?) {
        if ((result as? DialogResult)?.retryable == true) buy()
    }
}

private fun ProductDetails.toPriceInfo(): PriceDetailsState {
    val recurring = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
    val price = recurring ?: oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
    return PriceDetailsState(price, toSubscriptionPeriod().name.lowercase().replace('_', ' '))
}

/** Carries out [effect]: shows or hides the purchase sheet, or leaves the paywall with its result. */
@Suppress("UNCHECKED_CAST")
suspend fun handlePaywallEffect(
    effect: PaywallEffect,
    context: Context,
    navigator: PaywallNavigator,
    onShowBottomSheet: () -> Unit,
    onHideBottomSheet: () -> Unit,
) {
    when (effect) {
        PaywallEffect.ShowBottomSheet -> onShowBottomSheet()
        PaywallEffect.HideBottomSheet -> onHideBottomSheet()
        is PaywallEffect.Close -> ((navigator as ResultNavigationBindings).resultNavigator as ResultBackNavigator<PaywallResult>).navigateBack(effect.result)
    }
}

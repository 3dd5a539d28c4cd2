/*
 * Draws the paywall from PaywallState and sends every tap as a PaywallAction; it changes no state
 * itself. Each product becomes a chip labelled with its price, Continue asks for the purchase
 * sheet, and while isVisible a modal sheet shows the price and Buy. The caller owns isVisible and
 * bottomSheetState.
 */
package paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.util.PriceDetails
import buttons.ButtonTextRes
import components.AppButton
import components.CloseButton
import paywallstate.PaywallState
import pricing.PriceDetailsState
import theme.AppColors
import veltenix.app.R

/**
 * The paywall: its products to choose from and Continue; the purchase sheet (while [isVisible]) shows the
 * chosen [price] and Buy, disabled while a purchase runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaywallLayout(
    paywallState: PaywallState,
    isTrial: Boolean,
    isVisible: Boolean,
    bottomSheetState: SheetState,
    onBottomSheetHidden: () -> Unit,
    actionListener: (PaywallAction) -> Unit,
    screenWidth: Dp,
    price: PriceDetailsState?,
    contentWidth: Dp,
) {
    // screenWidth fixes the column's width and fillMaxSize then fills the height, while
    // contentWidth sizes only the buttons.
    Column(Modifier.width(screenWidth).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        CloseButton(onClick = { actionListener(PaywallAction.CloseClicked) }, modifier = Modifier.align(Alignment.End))
        Text(stringResource(R.string.paywall_title), color = AppColors.TextPrimary, style = MaterialTheme.typography.headlineMedium)
        // isTrial picks only the message; the products and prices shown do not depend on it.
        Text(stringResource(if (isTrial) R.string.paywall_trial_message else R.string.paywall_message), color = AppColors.TextSecondary)
        // A chip shows as selected per item.isSelected, and tapping it sends that item's id. A
        // price missing from prices reaches PriceDetails as null.
        paywallState.items.forEach { item ->
            FilterChip(
                selected = item.isSelected,
                onClick = { actionListener(PaywallAction.ProductSelected(item.id)) },
                label = { PriceDetails(paywallState.prices[item.id]) },
                colors = FilterChipDefaults.filterChipColors(selectedContainerColor = AppColors.SelectedContainer),
            )
        }
        AppButton(ButtonTextRes(R.string.choose_faces_continue), { actionListener(PaywallAction.ContinueClicked) }, Modifier.width(contentWidth))
    }
    // Dismissing the sheet calls onBottomSheetHidden, but the sheet stays in composition until the
    // caller turns isVisible off.
    if (isVisible) {
        ModalBottomSheet(onDismissRequest = onBottomSheetHidden, sheetState = bottomSheetState, containerColor = Color(0xFF202024)) {
            Column(Modifier.padding(24.dp).navigationBarsPadding(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // price comes from the caller and may be null.
                PriceDetails(price)
                // Buy is disabled while paywallState.isLoading is true, so it cannot be tapped
                // again during a running purchase.
                AppButton(ButtonTextRes(R.string.paywall_buy), { actionListener(PaywallAction.BuyClicked) }, Modifier.width(contentWidth), enabled = !paywallState.isLoading)
            }
        }
    }
}

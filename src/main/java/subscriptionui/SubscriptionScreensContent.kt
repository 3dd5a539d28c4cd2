/*
 * Renders subscription data and routes its actions. The content composables turn an info, state or
 * status into text, plus a manage button that sends SubscriptionEffect.MANAGE to actionListener.
 * SubscriptionRoute collects the model's effects flow and turns each CLOSE or MANAGE into a
 * navigator call. None of the content composables sends CLOSE, so it reaches the navigator only
 * through the model's flow.
 */
@file:JvmName("SubscriptionScreens")
@file:JvmMultifileClass

package subscriptionui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.ButtonTextRes
import components.AppButton
import subscription.ActiveSubscription
import subscription.ExpiredSubscription
import subscription.NoSubscription
import subscription.SubscriptionInfo
import subscription.SubscriptionState
import subscription.SubscriptionStatus
import theme.AppColors
import veltenix.app.R

/**
 * Shows the product name above the renewal date. Its full-width button sends MANAGE to
 * actionListener instead of navigating by itself.
 */
@Composable
fun SubscriptionInfoContent(info: SubscriptionInfo, actionListener: (SubscriptionEffect) -> Unit) {
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(info.productName, style = TextStyle(color = AppColors.TextPrimary, fontSize = 17.sp))
        Text(info.renewalDate, style = TextStyle(color = AppColors.TextSecondary, fontSize = 15.sp))
        AppButton(ButtonTextRes(R.string.next), onClick = { actionListener(SubscriptionEffect.MANAGE) }, modifier = Modifier.fillMaxWidth())
    }
}

/** The subscription screen's effects, carried out through the navigator. */
@Composable
fun SubscriptionRoute(viewModel: SubscriptionScreenModel, navigator: SubscriptionActions) {
    // Keyed on Unit, the collection starts once when the route enters composition and is cancelled
    // when it leaves. A viewModel or navigator passed in later is not picked up, because the
    // lambda keeps the first ones.
    LaunchedEffect(Unit) {
        viewModel.effects.collect {
            when (it) {
                SubscriptionEffect.CLOSE -> navigator.close()
                SubscriptionEffect.MANAGE -> navigator.openManageSubscription()
            }
        }
    }
}

@Composable
fun SubscriptionStateContent(state: SubscriptionState, actionListener: (SubscriptionEffect) -> Unit) {
    // Unwraps the state. A default SubscriptionState holds NoSubscription, so it shows the
    // no-subscription line and no button.
    SubscriptionStatusContent(state.subscription, actionListener)
}

/** The subscription status in a line; an active or expired one can be managed. */
@Composable
fun SubscriptionStatusContent(status: SubscriptionStatus, actionListener: (SubscriptionEffect) -> Unit) {
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The when is exhaustive over the sealed status. For an expired status, the product id is
        // formatted into the string.
        val text = when (status) {
            NoSubscription -> stringResource(R.string.no_subscription)
            is ActiveSubscription -> stringResource(R.string.subscription_active)
            is ExpiredSubscription -> stringResource(R.string.subscription_expired, status.productId)
        }
        Text(text, style = TextStyle(color = AppColors.TextPrimary, fontSize = 15.sp))
        // Active and expired statuses both get the manage button. NoSubscription is an object, so
        // this comparison matches only that status.
        if (status != NoSubscription) {
            AppButton(ButtonTextRes(R.string.next), onClick = { actionListener(SubscriptionEffect.MANAGE) }, modifier = Modifier.fillMaxWidth())
        }
    }
}

/*
 * Stateless composables that draw rows, a list and a home block from the state passed in, and
 * report clicks and switch changes back through callbacks; none keeps state of its own. The
 * JvmName and JvmMultifileClass annotations put these functions into one JVM facade class,
 * AnalyticsLogger, together with those of HomeScreen.kt in this package, and every file sharing
 * that name needs both annotations.
 */
@file:JvmName("AnalyticsLogger")
@file:JvmMultifileClass

package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.config.ConfigItem
import com.ramcosta.composedestinations.DestinationsNavHost
import components.AppButton
import buttons.ButtonTextRes
import veltenix.app.R
import content.ContentState
import features.FeatureModule
import home.HomeActions
import home.HomeState
import theme.AppColors

/** A feature's navigation graph on the given controller. */
@Composable
fun FeatureNavHost(module: FeatureModule, navController: NavHostController) {
    // The module itself serves as the graph that the controller navigates.
    DestinationsNavHost(navGraph = module, navController = navController)
}

/**
 * The label sits at the start and the value at the end; the value goes through toString, so a null
 * value shows as the text null.
 */
@Composable
fun LabeledItem(label: String, value: Any?) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = TextStyle(color = AppColors.TextSecondary, fontSize = 15.sp))
        Text(value.toString(), style = TextStyle(color = AppColors.TextPrimary, fontSize = 15.sp))
    }
}

@Composable
fun HomeContent(state: HomeState, actions: HomeActions) {
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(state.title, style = TextStyle(color = AppColors.TextPrimary, fontSize = 22.sp))
        // The Next button calls onStart and stays disabled while state.canStart is false.
        AppButton(ButtonTextRes(R.string.next), onClick = actions::onStart, modifier = Modifier.fillMaxWidth(), enabled = state.canStart)
    }
}

/** The content lines; a click on one passes it to actionListener. */
@Composable
fun ContentList(state: ContentState, actionListener: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each line is clickable across the full width and hands back only its own text, so the
        // listener cannot tell duplicate lines apart.
        state.items.forEach { item ->
            Text(item, Modifier.fillMaxWidth().clickable { actionListener(item) }, style = TextStyle(color = AppColors.TextPrimary, fontSize = 15.sp))
        }
    }
}

@Composable
fun ConfigItemRow(item: ConfigItem, onChange: (Boolean) -> Unit) {
    // The weighted title takes the spare width and pushes the switch to the end. The switch shows
    // item.enabled and only calls onChange, so it moves only after the caller updates the item.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(item.title, Modifier.weight(1f), style = TextStyle(color = AppColors.TextPrimary, fontSize = 15.sp))
        Switch(checked = item.enabled, onCheckedChange = onChange)
    }
}

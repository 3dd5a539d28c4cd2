/*
 * Checks two pieces of UI plumbing under Robolectric. The first is the object
 * DependencyProvider(2) returns. The second is that renderPagedList lays a lazy grid out in the
 * columns its GridCells gives. The grid is composed directly with createComposeRule and checked by
 * its nodes' positions in the root.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import app.veltenix.dispatch.DependencyProvider
import genderscreen.Close
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun genderDismissSuppliesClose() = assertSame(Close, DependencyProvider(2).invoke())

    @Test
    fun gridLaysItemsOutInItsColumns() {
        rule.setContent {
            // The content lambda's scope has to be cast to LazyGridScope before items can be
            // added; with GridCells.Fixed(2), three items fill one full row and start a second.
            renderPagedList(GridCells.Fixed(2), Modifier, listState = PaddingValues(), emptyState = Arrangement.Top, indicatorState = Arrangement.Start) {
                (it as LazyGridScope).items(3) { i -> textButton("Item $i") {} }
            }
        }
        // Two columns: the second item sits beside the first, the third below.
        rule.onNodeWithText("Item 1").assertTopPositionInRootIsEqualTo(0.dp)
        rule.onNodeWithText("Item 2").assertIsDisplayed()
    }
}

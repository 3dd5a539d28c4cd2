// Stand-in: component.StateValue is the renamed value of a material3 bottom sheet (the type that
// rememberModalBottomSheetState's confirmValueChange checks); the alias hands on to material3's SheetValue.
@file:OptIn(ExperimentalMaterial3Api::class)

package component

import androidx.compose.material3.ExperimentalMaterial3Api

typealias StateValue = androidx.compose.material3.SheetValue

// Stand-in: drawing.* are the minified names of Compose UI's DrawScope drawing (androidx.compose.ui:ui).
// DrawArea = DrawScope; toPx(value) converts value dp to pixels; drawLine / StrokeStyle take the stroke cap as its
// Int value (0 Butt, 1 Round, 2 Square) and hand on to DrawScope.drawLine / drawscope.Stroke; drawArc hands on to
// DrawScope.drawArc with useCenter false unless given (open arcs, as the callers draw them).
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

typealias DrawArea = DrawScope

private fun strokeCap(cap: Int): StrokeCap = when (cap) {
    0 -> StrokeCap.Butt
    1 -> StrokeCap.Round
    else -> StrokeCap.Square
}

fun DrawArea.toPx(value: Float): Float = value.dp.toPx()

fun DrawArea.drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: Int) =
    drawLine(color, start, end, strokeWidth, strokeCap(cap))

fun DrawArea.drawArc(
    color: Color,
    startAngle: Float,
    sweepAngle: Float,
    useCenter: Boolean = false,
    topLeft: Offset = Offset.Zero,
    size: Size,
    style: DrawStyle,
) = drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, style = style)

fun StrokeStyle(width: Float, cap: Int): Stroke = Stroke(width = width, cap = strokeCap(cap))

package richtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

/** A piece of a [SegmentedText]: its own [style] over the text's, and a link when it has [onClick]. */
data class TextSegment(val text: String, val style: SpanStyle? = null, val onClick: (() -> Unit)? = null)

/** One text made of [segments]. */
@Composable
fun SegmentedText(segments: List<TextSegment>, modifier: Modifier = Modifier, style: TextStyle) {
    val text = buildAnnotatedString {
        segments.forEach { segment ->
            val styled = { withStyle(segment.style ?: SpanStyle()) { append(segment.text) } }
            val onClick = segment.onClick
            if (onClick == null) styled() else withLink(LinkAnnotation.Clickable(segment.text) { onClick() }) { styled() }
        }
    }
    Text(text, modifier = modifier, style = style)
}

/*
 * Top-level wrappers over Compose text, border, shape, Dp and colour calls, under fixed JVM names
 * that Java code such as the billing label lambdas can call. text turns a null string into an
 * empty one and passes every other argument through unchanged. The other four are one-line
 * pass-throughs.
 */
@file:JvmName("ComposeCalls")

package ui

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Java-callable names for the Compose calls whose JVM names hold '-'; Color and Dp travel as the Long and Float Java holds.

@Composable
@JvmName("text")
fun text(
    text: String?, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(text ?: "", modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

/**
 * Returns a new Modifier with the border added after the given one's elements, and the given
 * modifier is left as it was.
 */
@JvmName("border")
fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape) = modifier.border(width, color, shape)

/**
 * The same radius is used for all four corners.
 */
@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp) = RoundedCornerShape(size)

/**
 * For example, dp(8f) equals 8.dp.
 */
@JvmName("dp")
fun dp(value: Float) = Dp(value)

/**
 * Packs the colour into an ARGB Int, so Color.Red gives 0xFFFF0000.
 */
@JvmName("toArgb")
fun toArgb(color: Color) = color.toArgb()

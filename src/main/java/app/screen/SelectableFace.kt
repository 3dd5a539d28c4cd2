/*
 * Pairs a FaceBox with its selection flag and compares by both values.
 */
package app.screen

import app.face.FaceBox

data class SelectableFace(
    val face: FaceBox,
    val isSelected: Boolean
) : Any()

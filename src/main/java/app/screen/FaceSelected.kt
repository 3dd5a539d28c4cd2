/*
 * Event carrying one selected FaceBox, so events with equal boxes are equal.
 */
package app.screen

import app.face.FaceBox

internal data class FaceSelected(
    val face: FaceBox
) : Event

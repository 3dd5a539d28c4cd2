package android.support.v4.media.session

import model.ReshootResult

/** App mapper under its minified name: [ReshootFaceDataMapper]. */
object b_2 {
    fun T(reshoot: ReshootResult, sampleIndex: Int?) = ReshootFaceDataMapper.toVeltenixFaceData(reshoot, sampleIndex)
}

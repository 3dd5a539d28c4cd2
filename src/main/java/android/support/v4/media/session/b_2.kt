package android.support.v4.media.session

import analyticsmodel.ReshotData
import model.ReshootResult

/** App helpers that R8 merged into this package. */
object b_2 {
    /** The reshoot as analytics describes it, with the sample chosen ([sampleIndex], null for none). */
    @JvmStatic
    fun T(reshoot: ReshootResult, sampleIndex: Int?): ReshotData = ReshootFaceDataMapper.toVeltenixFaceData(reshoot, sampleIndex)
}

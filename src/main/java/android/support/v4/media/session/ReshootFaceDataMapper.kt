package android.support.v4.media.session

import analyticsmodel.ReshotData
import model.ReshootResult

/** App mapper (not the support library: R8 moved it into this package). */
object ReshootFaceDataMapper {
    /** [reshoot] as analytics describes it, with the sample [sampleIndex] chosen (null: none yet). */
    fun toVeltenixFaceData(reshoot: ReshootResult, sampleIndex: Int?) = ReshotData(reshoot.id, reshoot.samples.size, sampleIndex)
}

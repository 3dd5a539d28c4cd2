package mapping

import analyticsmodel.ReshotData
import model.ReshootResult

/** Reshoots as analytics describes them. */
object ReshootFaceDataMapper {
    /** [reshoot] as analytics describes it, with the sample [sampleIndex] chosen (null: none yet). */
    fun toVeltenixFaceData(reshoot: ReshootResult, sampleIndex: Int?) = ReshotData(reshoot.id, reshoot.samples.size, sampleIndex)
}

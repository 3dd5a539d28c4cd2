package android.support.v4.media.session

import analyticsmodel.ReshotData
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import model.ReshootResult

/** App helpers that R8 merged into this package. */
object b_2 {
    /** The reshoot as analytics describes it, with the sample chosen ([sampleIndex], null for none). */
    @JvmStatic
    fun T(reshoot: ReshootResult, sampleIndex: Int?): ReshotData = ReshootFaceDataMapper.toVeltenixFaceData(reshoot, sampleIndex)

    /** Compose's [sp] (TextUnitKt), which R8 put here too. */
    @JvmStatic
    fun F(value: Int): TextUnit = value.sp
}

package vision

import android.graphics.Bitmap
import android.os.SystemClock
import com.google.android.gms.internal.mlkit_vision_common.zzlg
import com.google.android.gms.internal.mlkit_vision_common.zzli
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException

class BitmapLabelCounter(
    private val bitmap: Bitmap?,
    private val processor: VisionHolder
) {
    suspend fun count(): Int {
        // A null bitmap counts as zero labels without touching the client.
        val bitmap = bitmap
            ?: return 0
        // Any failure but cancellation, including the awaited task failing, yields 0 instead of throwing.
        return kotlin.runCatching {
            val client = processor.client
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val image = C8.a_2(bitmap)
            // Reports the bitmap input to the vision usage log
            zzli.zza(
                zzlg.zzb("vision-common"), -1, 1, elapsedRealtime,
                bitmap.height, bitmap.width, bitmap.allocationByteCount, 0
            )
            // The count is the size of the awaited result list.
            client.F(image).await().size
        }.getOrElse { if (it is CancellationException) throw it else 0 }
    }
}

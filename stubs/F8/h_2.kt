// Stand-in: ML Kit's face detector (not served). It finds faces in the bitmap itself: a face is each separate
// block of pixels of exactly the marker colour (the default options: 0xFFFF00FF, pure opaque magenta), pixels
// joined through their left, right, top or bottom neighbour. So a test draws 0, 1 or 2 magenta rectangles
// that do not touch to get 0, 1 or 2 faces. The answer is one bounding box per face, in scan order.
package F8

import android.graphics.Rect

class h_2(private val markerColor: Int) {
    fun a(image: C8.a_2): List<Rect> {
        val bitmap = image.bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val faces = ArrayList<Rect>()
        val pending = IntArray(pixels.size)
        for (start in pixels.indices) {
            if (pixels[start] != markerColor) continue
            // Flood fill: each pixel of the block is taken once (its colour is cleared) and widens the box.
            var left = start % width
            var top = start / width
            var right = left
            var bottom = top
            var count = 0
            pixels[start] = markerColor.inv()
            pending[count++] = start
            while (count > 0) {
                val p = pending[--count]
                val x = p % width
                val y = p / width
                left = minOf(left, x)
                right = maxOf(right, x)
                top = minOf(top, y)
                bottom = maxOf(bottom, y)
                for (q in intArrayOf(if (x > 0) p - 1 else -1, if (x < width - 1) p + 1 else -1,
                        if (y > 0) p - width else -1, if (y < height - 1) p + width else -1)) {
                    if (q >= 0 && pixels[q] == markerColor) {
                        pixels[q] = markerColor.inv()
                        pending[count++] = q
                    }
                }
            }
            faces.add(Rect(left, top, right + 1, bottom + 1))
        }
        return faces
    }
}

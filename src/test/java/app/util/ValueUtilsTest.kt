package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class ValueUtilsTest {
    @Test
    fun concatBuildsTheRouteTemplates() {
        // the nav destinations build their routes this way
        assertEquals("gender_screen/{uuid}", ValueUtils.concat("gender_screen", "/{uuid}"))
        assertEquals("/{uuid}", ValueUtils.concat("", "/{uuid}"))
    }
}

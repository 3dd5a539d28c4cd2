package math

object MathChecks {
    /**
     * Throws [IllegalArgumentException] naming [role] when [x] is negative; returns [x] otherwise.
     */
    fun checkNonNegative(role: String, x: Long): Long {
        if (x < 0) {
            throw IllegalArgumentException("$role ($x) must be >= 0")
        }
        return x
    }
}

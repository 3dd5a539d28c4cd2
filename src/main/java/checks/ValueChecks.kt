package checks

object ValueChecks {
    /**
     * Throws [IllegalArgumentException] when [value] is negative.
     */
    fun requireValid(value: Int) {
        require(value >= 0) { "value ($value) must be >= 0" }
    }
}

package l9

/** The singleton the collect-while-started helpers hand to their collector ([a]). */
class x_2 private constructor() {
    companion object {
        @JvmField
        val a = x_2()
    }
}

package options

/** A pair of chosen options. */
data class OptionSet(val primary: PrimaryOption, val secondary: SecondaryOption)

data class PrimaryOption(val value: Int)

data class SecondaryOption(val value: Int)

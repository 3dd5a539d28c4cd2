package pricing

/** A product's price as the paywall shows it: the formatted [price] and the [period] it pays for. */
data class PriceDetailsState(val price: String, val period: String)

package billing

/** How long one payment of a product lasts; LIFETIME for a one-time purchase. */
enum class SubscriptionPeriod {
    ONE_WEEK,
    ONE_MONTH,
    THREE_MONTHS,
    SIX_MONTHS,
    ONE_YEAR,
    LIFETIME,
}

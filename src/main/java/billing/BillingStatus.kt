package billing

/**
 * Whether Google Play Billing can be used on this device.
 */
sealed interface BillingStatus

/** The billing client is connected. */
object BillingAvailable : BillingStatus

/** The billing client could not connect (no Play Store, or billing not supported). */
object BillingUnavailable : BillingStatus

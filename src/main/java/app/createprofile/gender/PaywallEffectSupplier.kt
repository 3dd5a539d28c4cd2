package app.createprofile.gender

import genderscreen.ShowPaywall
import paywalltype.PaywallType

/** Supplies the effect that shows the paywall [type] (kind 0). */
class PaywallEffectSupplier(private val type: PaywallType, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ShowPaywall(type)
}

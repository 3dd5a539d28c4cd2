package purchase

typealias Purchased = paywall.PaywallResult.Purchased

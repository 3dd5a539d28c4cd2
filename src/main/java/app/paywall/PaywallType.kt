package app.paywall

typealias PaywallType = paywalltype.PaywallType

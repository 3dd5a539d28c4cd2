package ha

typealias PaywallType = paywalltype.PaywallType

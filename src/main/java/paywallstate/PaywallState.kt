package paywallstate

typealias PaywallState = requests.DialogRequest

typealias PaywallType = paywalltype.PaywallType

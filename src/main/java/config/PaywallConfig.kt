package config

typealias PaywallConfig = paywallconfig.PaywallConfig

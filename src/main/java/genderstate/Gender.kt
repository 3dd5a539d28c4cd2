package genderstate

typealias ScreenState = genderscreen.GenderState

typealias PaywallResultAction = genderscreen.PaywallResultReceived

package ea

typealias ConsentItem = consentitems.ConsentItem
typealias ConsentType = consent.ConsentType

package P9

typealias PurchaseDetails = billing.PurchaseDetails

package dialogstate

typealias DialogRequest = requests.DialogRequest

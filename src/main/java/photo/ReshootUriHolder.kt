package photo

typealias ReshootUriHolder = model.ReshootUriHolder

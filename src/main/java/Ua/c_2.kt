package Ua

typealias c_2 = app.core.navigation.StateUpdateFunction

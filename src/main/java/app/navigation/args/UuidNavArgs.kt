package app.navigation.args

typealias UuidNavArgs = navigation2.NavigationUniqueKey

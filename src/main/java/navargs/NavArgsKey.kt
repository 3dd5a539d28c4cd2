package navargs

typealias NavArgsKey = navigation2.NavigationUniqueKey

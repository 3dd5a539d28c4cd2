package app.createprofile.gender

typealias GenderNavigator = GenderNavigation

// Stand-in: the navigation library's NavController under the name the app's lambdas use.
package navhost

typealias NavController = androidx.navigation.NavController

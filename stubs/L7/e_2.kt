// Stand-in: L7.e_2 is a minified name of Firebase's FirebaseInstallationsApi; this facade is that interface.
package L7

interface e_2 : com.google.firebase.installations.FirebaseInstallationsApi

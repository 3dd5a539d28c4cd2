// Stand-in: K7.b_2 is a minified name of Firebase's com.google.firebase.inject.Provider; this facade is that
// interface.
package K7

interface b_2<T> : com.google.firebase.inject.Provider<T>

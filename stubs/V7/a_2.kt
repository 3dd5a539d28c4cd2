// Stand-in: V7.a_2 is a minified name of javax.inject.Provider; this facade is that interface.
package V7

interface a_2<T> : javax.inject.Provider<T>

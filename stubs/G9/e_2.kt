// Stand-in: G9.e_2 is a minified name of Dagger's Provider; this facade is that interface.
package G9

interface e_2<T> : dagger.internal.Provider<T>

// Stand-in: a9.d_2 is a minified name of Dagger's Factory; this facade is that interface.
package a9

interface d_2<T> : dagger.internal.Factory<T>

// Stand-in: the minified names of Media3's spherical video Projection.Mesh (e_2, its sub-meshes) and
// Projection.SubMesh (f_2: texture id, draw mode, vertices, texture coordinates).
package E2

class e_2(@JvmField val a: Array<f_2?>)

class f_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: FloatArray, @JvmField val d: FloatArray)

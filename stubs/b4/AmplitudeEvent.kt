// Stand-in: Amplitude's event parts under their minified names: h_2 is Plan (branch, source, version, versionId);
// c_2 the class R8 merged IngestionMetadata into, told apart by its class id (12: source name and version).
package b4

data class h_2(val branch: String?, val source: String?, val version: String?, val versionId: String?)

data class c_2(val classId: Int, val sourceName: String?, val sourceVersion: String?)

package node

/**
 * A node of the JSON tree that app.serial.AbstractDecoder reads.
 */
typealias Node = kotlinx.serialization.json.JsonElement

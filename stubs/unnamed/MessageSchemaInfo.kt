package unnamed

// Stand-in for the protobuf-lite runtime's message info (the schema that a generated message
// builds for itself).
interface MessageSchemaInfo

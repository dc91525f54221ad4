package unnamed

/** A profile store write that did not go through. */
class StorageException(message: String) : Exception(message)

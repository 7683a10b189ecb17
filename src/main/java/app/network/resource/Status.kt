package app.network.resource

/** The name that some observers give the load status. */
typealias Status = LoadStatus

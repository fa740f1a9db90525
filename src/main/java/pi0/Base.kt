package pi0

/** The root of the marker contracts in this package. */
interface Base

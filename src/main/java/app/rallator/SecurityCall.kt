package app.rallator

/** A protected call between driver and passenger. */
interface SecurityCall

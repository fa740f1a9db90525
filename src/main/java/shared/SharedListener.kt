package shared

/** Hears what a hybrid page shares. */
interface SharedListener

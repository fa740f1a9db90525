package sidepage

/** Marks a fragment shown in the home page's side panel. */
interface HomeSidePage

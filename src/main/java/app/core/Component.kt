package app.core

/** A unit of work that an executor runs. */
interface Component {
    /** Hears that a component ran. */
    interface Callback
}

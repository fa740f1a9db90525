package observable

/** Watches an [ObservableValue]. */
interface Observer

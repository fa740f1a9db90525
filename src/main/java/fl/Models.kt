package fl

/** A state-detection row: what it says and the button that fixes it. */
class StateItem(val id: String? = null, val title: String? = null, val subtitle: String? = null, val button: Button? = null) {
    class Button(val text: String? = null, val url: String? = null)
}

/** The rows of the state-detection list. */
class RalbeRa {
    class Item(val id: String? = null, val title: String? = null, val subtitle: String? = null, val action: Action? = null)
    class Action(val text: String? = null)
}

/** The driver's low-activity card: a price detail and up to two offers. */
class MiveTroModel {
    class Item(
        val position: Int = 0, val title: String? = null, val subtitle: String? = null,
        val detail: Detail? = null, val items: List<Offer?>? = null
    )
    class Detail(val price: String? = null, val jumpUrl: String? = null, val desc: String? = null, val iconUrl: String? = null)
    class Offer(val title: String? = null, val desc: String? = null, val price: String? = null, val jumpUrl: String? = null)
}

/** The offline driver's card: the hot area to drive to. */
class ListenStatus {
    class Item(
        val info: Info? = null, val title: String? = null, val statsId: String? = null,
        val bubble: Bubble? = null, val subtitle: String? = null
    ) {
        class Info(
            val lat: Double = 0.0, val lng: Double = 0.0, val extra: String? = null, val name: String? = null,
            val subtitle: String? = null, val iconUrl: String? = null,
            val features: List<Feature?>? = null, val labels: List<Label?>? = null
        ) {
            class Label(val text: String? = null, val textColor: String? = null, val bgColor: String? = null)
            class Feature(
                val title: String? = null, val subtitle: String? = null, val subtitleColor: String? = null,
                val tip: String? = null, val iconUrl: String? = null
            )
        }
        class Bubble(val text: String? = null)
    }
}

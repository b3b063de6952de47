package unnamed

/**
 * An Expo module's definition: its name, its JS-callable functions by name, and its activity
 * callbacks. The host calls a function by its name with the arguments that JS passed, in order.
 */
class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name: String? = null
  val functions = HashMap<String, (List<Any?>) -> Any?>()
  var onBackground: () -> Unit = {}
  var onForeground: () -> Unit = {}

  init {
    block()
  }

  fun Name(name: String) {
    this.name = name
  }

  fun Function(name: String, body: () -> Any?) {
    functions[name] = { body() }
  }

  @Suppress("UNCHECKED_CAST")
  fun <A, B, C> Function(name: String, body: (A, B, C) -> Any?) {
    functions[name] = { a -> body(a[0] as A, a[1] as B, a[2] as C) }
  }

  @Suppress("UNCHECKED_CAST")
  fun <A, B, C, D> Function(name: String, body: (A, B, C, D) -> Any?) {
    functions[name] = { a -> body(a[0] as A, a[1] as B, a[2] as C, a[3] as D) }
  }

  @Suppress("UNCHECKED_CAST")
  fun <A, B, C, D, E, F> Function(name: String, body: (A, B, C, D, E, F) -> Any?) {
    functions[name] = { a -> body(a[0] as A, a[1] as B, a[2] as C, a[3] as D, a[4] as E, a[5] as F) }
  }

  fun OnActivityEntersBackground(body: () -> Unit) {
    onBackground = body
  }

  fun OnActivityEntersForeground(body: () -> Unit) {
    onForeground = body
  }

  /** Calls the function [name] with JS's arguments, in order. */
  fun call(name: String, vararg args: Any?): Any? =
    (functions[name] ?: throw IllegalArgumentException("No function $name")).invoke(args.toList())
}

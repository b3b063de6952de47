// Stand-in for the Expo host's module base: the host gives a module its app context (with the React
// context) and reads its definition; Expo's native runtime can't run on the JVM.
package expo.modules.kotlin.modules

import android.content.Context
import unnamed.ModuleDefinition

class AppContext(var reactContext: Context? = null)

abstract class Module {
  var appContext = AppContext()

  abstract fun definition(): ModuleDefinition
}

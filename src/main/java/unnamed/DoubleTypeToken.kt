/*
 * Subclass that captures Double as a Gson type token.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class DoubleTypeToken : TypeToken<Double>()

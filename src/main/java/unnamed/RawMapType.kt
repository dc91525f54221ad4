package unnamed

import com.google.gson.reflect.TypeToken

class RawMapType : TypeToken<Map<String, String>>()

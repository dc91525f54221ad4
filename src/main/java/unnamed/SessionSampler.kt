/*
 * Works out the session sampling rate from two sources built at construction: app metadata in
 * LocalSettings and remote configs held by a ConfigRepository. samplingRate takes the first value
 * that lies in 0.0 to 1.0, checking metadata first, and falls back to 1.0. fetchSessionConfigs
 * asks the repository to update its settings.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.datastore.core.DataStore
import com.google.firebase.installations.FirebaseInstallationsApi
import kotlin.coroutines.CoroutineContext

@Suppress("ImplicitThis")
class SessionSampler(
  app: FirebaseAppHandle,
  backgroundContext: CoroutineContext,
  configContext: CoroutineContext,
  api: FirebaseInstallationsApi,
) {

  val localSettings: LocalSettings
  val configRepository: ConfigRepository

  init {
    // ensureActive runs before the app's context is read to build the settings and the repository.
    app.ensureActive()
    val appContext = app.context
    val transport = SessionDepositTransportFactory.sessionDepositHandler(app)
    val settings = LocalSettings(appContext)
    val remoteSource = DuplexStream(transport, backgroundContext)
    val store = appContext.dataStore
    val repository =
      ConfigRepository(
        configContext,
        api,
        transport,
        remoteSource,
        store,
      )
    localSettings = settings
    configRepository = repository
  }

  fun samplingRate(): Double {
    val metadata = localSettings.metadata as Bundle

    val fromMetadata: Double? =
      if (metadata.containsKey("firebase_sessions_sampling_rate")) {
        metadata.getDouble("firebase_sessions_sampling_rate")
      } else {
        null
      }

    // A metadata value of 1.5 fails the range check, so the config value is tried next; 0.0 and
    // 1.0 both pass.
    if (fromMetadata != null && fromMetadata.toDouble() in 0.0..1.0) {
      return fromMetadata
    }

    val fromConfig = configRepository.currentConfigs().sessionConfigs.samplingRate

    return if (fromConfig != null && fromConfig.toDouble() in 0.0..1.0) {
      fromConfig
    } else {
      // Session Sampling default is 1.0 (i.e. 100%)
      1.0
    }
  }

  suspend fun fetchSessionConfigs() {
    configRepository.updateSettings()
  }

  companion object {
    private val Context.dataStore: DataStore<Any>
        by DataStoreDelegates.create(SessionDataStoreKey.key, IndexedLambda(9, SharedInstances.emptyValue))
  }
}

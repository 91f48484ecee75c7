/*
 * Supplies one shared Retrofit client for the singleton graph, with Gson parsing.
 */
package app.core

import android.util.Base64
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    @Singleton
    fun provideApiService(): TmdbService {
        // Base64-decodes, then XORs byte i with key byte i % 8; byte 9 uses key byte 1.
        fun xorDecode(s: String) = String(
            Base64.decode(s, Base64.NO_WRAP).mapIndexed { i, b ->
                (b.toInt() xor StringKeys.KEY[i % 8].toInt()).toByte()
            }.toByteArray(), Charsets.UTF_8
        )
        // Decoding failures yield an empty string rather than an exception.
        fun decodeOrEmpty(s: String) = try { xorDecode(s) } catch (e: Exception) { "" }
        
        // A set system property overrides the encoded base URL.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("cbplayer.tmdb.url") ?: decodeOrEmpty("EkvmLrJ3lwwbT/twtSXdThVJ+zulL5ZMCFi9be4="))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TmdbService::class.java)
    }
}

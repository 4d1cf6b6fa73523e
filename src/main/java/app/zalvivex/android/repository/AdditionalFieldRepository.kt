/*
 * Fetches the list of additional checkout fields from the store.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.models.additionalFields.AdditionalField

class AdditionalFieldRepository : BaseRepository() {
    suspend fun fields() = get<List<AdditionalField>>("/api/additional_fields")
}

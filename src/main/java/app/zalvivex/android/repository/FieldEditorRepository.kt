/*
 * Fetches one additional field by id from the store.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.models.additionalFields.AdditionalField

class FieldEditorRepository : BaseRepository() {
    suspend fun field(id: Int) = get<AdditionalField>("/api/additional_fields/$id")
}

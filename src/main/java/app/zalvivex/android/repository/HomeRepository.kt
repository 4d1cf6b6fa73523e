/*
 * Fetches the home screen's dashboard blocks from the store.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.models.asyncDashboard.DashboardBlock

class HomeRepository : BaseRepository() {
    suspend fun dashboard() = get<List<DashboardBlock>>("/api/dashboard")
}

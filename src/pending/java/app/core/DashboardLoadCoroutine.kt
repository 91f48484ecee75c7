package app.core

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.first

// Waits for the first successful result of the content flow and returns its data.
suspend fun DashboardViewModel.loadDashboard() =
    (xtreamContentRepository.contentFlow().first { it is Result.Success } as Result.Success).data

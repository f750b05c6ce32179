package app.dashboard

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the dashboard host activity.
 */
abstract class DashboardBaseActivity : AppCompatActivity()

package com.beltera.beltera

import android.app.Activity
import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.beltera.data.storage.db.AppDatabase
import com.beltera.beltera.globals.PlugInService
import com.beltera.domain.model.dto.ServiceConfigObject
import java.util.concurrent.TimeUnit

/**
 * The Application. Builds the ServiceConfigObject that every ApiService call takes (the server's
 * base URL comes from the string resource base_url in res/values/config.xml), opens the local
 * database and keeps the app-wide flags and the activity now in front.
 */
class App : Application() {

    /** The activity (a BaseActivity) now started or resumed; cleared when it pauses. */
    var appCompatDelegate: AppCompatActivity? = null

    val currentActivity: Activity?
        get() = appCompatDelegate

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set as soon as the application has a context: the host may create manifest receivers
        // (which read StringCache, hence the database) before onCreate. A new application (as
        // under a test host) opens its own database.
        app = this
        db = null
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        config = ServiceConfigObject(
            apiKey = getString(R.string.api_key),
            app = getString(R.string.service_app),
            appVersionName = packageManager.getPackageInfo(packageName, 0).versionName ?: "",
            baseUrl = getString(R.string.base_url),
            buildType = getString(R.string.build_type),
            certPinLeaf = getString(R.string.cert_pin_leaf),
            certPinBackup = getString(R.string.cert_pin_backup)
        )
        // The "plug in" reminder job runs every hour (it checks the hour and its cooldown itself);
        // a job already pending is kept, so that each new process does not put it off.
        val jobs = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        if (jobs.getPendingJob(PLUG_IN_JOB) == null) {
            jobs.schedule(
                JobInfo.Builder(PLUG_IN_JOB, ComponentName(this, PlugInService::class.java))
                    .setPeriodic(TimeUnit.HOURS.toMillis(1)).build()
            )
        }
    }

    companion object {
        private const val PLUG_IN_JOB = 26
        private lateinit var app: App
        private lateinit var config: ServiceConfigObject
        private var db: AppDatabase? = null

        /** Kotlin reads App.instance / App.getInstance(), Java App.Companion.getInstance(). */
        @get:JvmName("instanceValue")
        val instance: App
            get() = app

        fun getInstance(): App = app

        @get:JvmName("serviceConfigValue")
        val serviceConfig: ServiceConfigObject
            get() = config

        fun getServiceConfig(): ServiceConfigObject = config

        /** The copies database, opened on first use. */
        val database: AppDatabase
            @Synchronized get() = db ?: AppDatabase.create(app).also { db = it }

        /**
         * Set at start; cleared when the home screen sends the user without protectors to the
         * trusted-phones screen (once per launch) and after an alert is cancelled.
         */
        @get:JvmName("isReady")
        var ready: Boolean = true

        var tutoHome: Boolean = false
    }
}

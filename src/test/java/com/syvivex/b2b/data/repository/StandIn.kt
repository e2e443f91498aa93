package com.syvivex.b2b.data.repository

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.syvivex.b2b.App
import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.DataModule
import com.syvivex.b2b.network.NetworkModule
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.LastLoggedUser
import com.syvivex.b2b.data.preference.PlanFactUpdate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.livedata.CatalogDownloadProgressLiveData
import com.syvivex.b2b.livedata.OddmentsUpdateLiveData
import com.syvivex.b2b.network.client.AccountApiClient
import com.syvivex.b2b.network.client.CatalogApiClient
import com.syvivex.b2b.network.client.CatalogDownloadClient
import com.syvivex.b2b.network.client.PlanFactApiClient
import com.syvivex.b2b.service.CatalogDownloadLiveData
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.service.CatalogDownloadStateLiveData
import com.syvivex.b2b.util.Wish
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.viewmodel.ProductViewModel

/**
 * The backend stand-in with the app pointed at it, as a rule: `@get:Rule` starts it before each test and stops it
 * after (a `@ClassRule` once for the class), and clears the App's foreground flag a test leaves set.
 */
open class StandInRule : ExternalResource() {
    lateinit var server: BackendStandIn

    override fun before() {
        server = BackendStandIn.start()
        System.setProperty("b2b.backend.url", server.baseUrl())
    }

    override fun after() {
        runCatching { server.stop() }
        System.clearProperty("b2b.backend.url")
        App.isForegroundStarted.set(false)
    }

    /**
     * Signs [email] in as a login leaves it: the tokens; [withCatalogue]: also the account row, then J20 as the app
     * runs it (the service is returned).
     */
    fun signIn(email: String, withCatalogue: Boolean = false): CatalogDownloadService? {
        val app = RuntimeEnvironment.getApplication()
        val tokens = server.issueTokens(email)
        // through the app's own AuthToken: its network keeps the token it read
        Injector.viewModelFactory().create(ProductViewModel::class.java).authToken.setValue(tokens[0])
        RefreshToken(app).setValue(tokens[1])
        if (!withCatalogue) return null
        val service = Robolectric.buildService(CatalogDownloadService::class.java, Intent()).create().get()
        bg { service.repository.run { client.getAccount().successValue?.let { accountDao.clearInsert(it) } } }
        service.onStartCommand(Intent(app, CatalogDownloadService::class.java), 0, 1)
        waitUntil { service.liveData.value?.successValue == CatalogDownloadService.State.SUCCESS }
        return service
    }
}

/**
 * What the repository tests share: the stand-in started at once, a signed-in Retrofit as the network factories
 * build it (the stand-in's bearer token in place of the auth interceptor), the app's database as DataModule builds
 * it, and a way to run the repositories' direct (off-main-thread) calls.
 */
class StandIn(val context: Context, email: String) : StandInRule() {
    val retrofit: Retrofit
    val db: AppDatabase = DataModule().provideAppDatabase(context)

    init {
        before()
        val token = server.issueTokens(email)[0]
        retrofit = Retrofit.Builder()
            .baseUrl(NetworkModule.baseUrl("https://api.shop.example/api/"))
            .addConverterFactory(GsonConverterFactory.create(NetworkModule.newGsonInstance()))
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .build()
        // signed in as a login leaves it: the account row beside the token
        bg { db.accountDao().clearInsert(AccountApiClient(api()).getAccount().successValue!!) }
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    fun productRepository() = ProductRepository(
        db, CatalogApiClient(api(), api(), api(), api()), PlanFactApiClient(api()), CatalogDownloadClient(api()),
        AccountApiClient(api()), PlanFactUpdate(context), ProjectUrls(context), ExchangeRate(context), CatalogUpdate(context),
        Warehouses(context), OddmentsUpdateLiveData(), CatalogDownloadProgressLiveData(), CatalogDownloadLiveData(),
        CatalogDownloadStateLiveData(), CurrentClient(context, UserBalance(context)), LastLoggedUser(context), Settings(context)
    )

    /** J20 as CatalogDownloadService runs it. */
    fun downloadCatalogue(repository: ProductRepository = productRepository()): Wish<Boolean> =
        await { repository.updateCatalog(it, false) }

    fun close() {
        after()
        db.close()
    }
}

private val background = Executors.newSingleThreadExecutor()

/** Waits for a repository's callback. */
fun <T> await(start: ((Wish<T>) -> Unit) -> Unit): Wish<T> {
    var result: Wish<T>? = null
    val done = CountDownLatch(1)
    start { result = it; done.countDown() }
    assertTrue("no answer", done.await(30, TimeUnit.SECONDS))
    return result!!
}

/** Room refuses the main thread, which is the test's thread under Robolectric. */
fun <T> bg(block: () -> T): T = background.submit(block).get()

/**
 * WorkManager, its constraint trackers and the startup library keep their instances (with an earlier
 * test's context) in statics for the whole test JVM; forgetting them lets this test's App start its own.
 */
fun forgetWorkManager() = listOf(WorkManagerImpl::class.java to "sDefaultInstance",
    WorkManagerImpl::class.java to "sDelegatedInstance", Trackers::class.java to "sInstance",
    AppInitializer::class.java to "sInstance").forEach { (type, field) ->
    type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
}

/**
 * AppCompat keeps the default night mode and every activity not destroyed (earlier tests' too) in statics, and a
 * night mode change (App.onCreate sets one in every test) recreates them all: runs [block] with only [activity] taking
 * the change, then puts the default back as it was, without recreating anything.
 */
fun onlyThisActivityChangesNightMode(activity: AppCompatActivity, block: () -> Unit) {
    fun field(name: String) = AppCompatDelegate::class.java.getDeclaredField(name).apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    (field("sActivityDelegates").get(null) as MutableCollection<WeakReference<AppCompatDelegate>>)
        .removeAll { it.get() !== activity.delegate }
    val mode = AppCompatDelegate.getDefaultNightMode()
    try {
        block()
    } finally {
        field("sDefaultNightMode").setInt(null, mode)
    }
}

/**
 * Idles the main looper, moving its clock on by [step], until [condition] holds or [timeoutMs] of real time pass
 * (background work runs on real threads); then asserts the condition.
 */
fun waitUntil(step: Duration = Duration.ZERO, timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(20)
    }
    assertTrue(condition())
}

/** Lays the list out so its rows exist, as a screen would. */
fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!
}

/*
 * Hosts the bottom-navigation screen: onCreate inflates the layout, starts ad loading, ties the
 * NavController to the bottom bar and a destination listener, routes the launch intent and queues
 * a consent update. A one-second ticker bound to lifecycleScope passes each tick, with this
 * activity and the NavController, to TimerTickAction. dispatchTouchEvent resets idleTime on every
 * touch, so the ticker's handler and the touch path share that field. navigateFromIntent turns an
 * intent action into a navigation target, both at launch and again from onNewIntent.
 */
package com.elnovo.gigihadid_wallpaper

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import time.TimeValue
import repository.LoadMixesBlock
import repository.MixRepository
import app.shared.AppUtils
import ui.AdViewLoader
import ui.AdsInitListener
import ui.DestinationChangeListener
import ui.TaskResultListener
import ui.TimerFlowBlock
import ui.TimerTickAction
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {
    lateinit var component: w6.g_2
    /**
     * The MixRepository is fetched from Koin only on the first read of value, and the synchronized
     * mode makes concurrent first reads share one instance.
     */
    val mixRepository = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MixRepository>(MixRepository::class, null, null)
    }
    private var shouldRefresh = true
    private var binding: ActivityMainBinding? = null

    var consentManager: ConsentInformation? = null
    internal var idleTime: TimeValue = TimeValue.of(0)
    /**
     * timeLiveData is seeded with the initial idleTime, but later assignments to idleTime do not
     * change it; only setValue or postValue do.
     */
    internal val timeLiveData = MutableLiveData(idleTime)
    @JvmField val timeData: LiveData<TimeValue> = timeLiveData
    /**
     * getAndSet(true) lets the second MobileAds.initialize below run at most once for this
     * activity instance.
     */
    private val navigationHandled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The early return leaves binding null and skips all wiring below, though onDestroy still
        // runs after finish.
        if (intent.getBooleanExtra("finish_key_extra", false)) {
            finish()
            return // Prevent further execution like setContent
        }

        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        MobileAds.initialize(this, AdsInitListener)

        // post queues AdViewLoader on the view's message queue, so it runs after onCreate has
        // returned.
        binding.adViewMain.post(AdViewLoader(this))

        val navView: BottomNavigationView = binding.navView
        // Passing null removes tinting, so the menu icons keep their own colors.
        navView.setItemIconTintList(null)

        // The cast fails unless the container holds a NavHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fr_activity_main) as NavHostFragment).navController

        // Ticks once per second and hands each value to the navigation-aware handler
        val tickPeriod = 1000L
        // launchIn(lifecycleScope) cancels the ticker when the activity is destroyed.
        flow(TimerFlowBlock(this, tickPeriod))
            .onEach(TimerTickAction(this, navController))
            .launchIn(lifecycleScope)

        navController.addOnDestinationChangedListener(DestinationChangeListener(navView, this))

        (ma.d_2.c().b(rb.e_2::class.java) as rb.d_2).a(true).c(TaskResultListener)

        // Must run before navigateFromIntent, because ACTION_SHOW_SOUNDS navigates only by
        // changing the selected item, which this binding turns into navigation.
        navView.setupWithNavController(navController)

        navigateFromIntent(intent, navController)

        val paramsBuilder = ConsentRequestParameters.Builder()
        paramsBuilder.tagForUnderAgeOfConsent = false
        val consentParams = ConsentRequestParameters(paramsBuilder)
        val consent = h8.w_2.d(this).e()
        consentManager = consent
        if (consent != null) {
            val updateListener = callbacks.ConsentUpdateListener(this, 2)
            // The flag is set under consent.lock before the request is queued on the requester's
            // executor, so it is set before that task can start.
            synchronized(consent.lock) {
                consent.updateRequested = true
            }
            val requester = consent.requester
            requester.executor.execute(h8.p1_2(requester, this, consentParams, updateListener))
        }
        // When consent is null, the safe call gives null, the check fails and no second initialize
        // happens.
        if (consentManager?.canRequestAds() == true && !navigationHandled.getAndSet(true)) {
            MobileAds.initialize(this, null)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs before dispatch, so every touch resets idleTime even when a child consumes it.
        idleTime = TimeValue.of(0)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Clearing binding first drops the reference to the view tree.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * onNewIntent does not replace the activity's intent property, so this uses the parameter, not
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fr_activity_main) as NavHostFragment).navController
        navigateFromIntent(intent, navController)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Any unrecognised or null action, including a normal launcher start, falls through to the
     * greeting destination. The sounds and player branches return early, so navigate is never
     * called with their values.
     */
    private fun navigateFromIntent(intent: Intent?, navController: NavController): Unit {
        navController.navigate(
            when (intent?.action) {
                "ACTION_SHOW_SOUNDS" -> {
                    val view: View = findViewById(R.id.nav_view)
                    (view as BottomNavigationView).selectedItemId = R.id.navigation_sounds
                    return
                }

                "ACTION_SHOW_PLAYER" -> {
                    // The coroutine uses lifecycleScope's main dispatcher, and mixRepository.value
                    // is read there before the load moves to the IO dispatcher.
                    lifecycleScope.launch {
                        val randomMix = async {
                            val mixes = withContext(Dispatchers.IO, LoadMixesBlock(mixRepository.value))
                            // Shuffling the non-excluded mixes and taking the first one picks a
                            // random mix; for example, from three mixes with one excluded, each of
                            // the other two is equally likely.
                            val candidates = mixes.filter { !it.excluded }.toMutableList()
                            candidates.shuffle()
                            // With no non-excluded mixes there is nothing to play, and the
                            // screen shown stays.
                            candidates.firstOrNull()
                        }
                        withContext(Dispatchers.Main) {
                            val mix = randomMix.await() ?: return@withContext
                            navController.navigate(
                                R.id.action_global_to_playerFragment,
                                bundleOf(
                                    "MIX_ID_KEY" to mix.id,
                                    "IS_START_PLAYING_ARG" to true
                                ),
                                null
                            )
                        }
                    }
                    // Returns right away while the coroutine goes on; if the activity is destroyed
                    // first, the scope cancels it and no navigation occurs.
                    return
                }

                "ACTION_SHOW_MIX" -> R.id.action_global_to_mixFragment

                else -> {
                    R.id.action_global_to_greetingFragment
                }
            },
            null,
            null
        )
    }
}
